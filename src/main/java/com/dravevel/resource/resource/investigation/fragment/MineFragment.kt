/*
 * Shows the logged-in user's profile and offers password change, gesture setup and logout.
 * initData requests the user info. The observer set up in initView caches the returned user fields
 * in SPUtils and fills the profile views. The password and gesture screens are both started with
 * request code 1, and onActivityResult finishes the host activity when either returns result 1.
 * Logout asks for confirmation, clears the stored password and opens the login screen.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.dravevel.baselib.base.BaseFragment
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentMineBinding
import com.dravevel.resource.resource.investigation.model.MineFragmentViewModel
import com.dravevel.resource.resource.investigation.ui.EditPwdActivity
import com.dravevel.resource.resource.investigation.ui.GestureFirstActivity
import com.dravevel.resource.resource.investigation.ui.LoginActivity
import com.dravevel.resource.resource.investigation.utils.WindowUtils
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment<FragmentMineBinding,MineFragmentViewModel>(), View.OnClickListener {
    override fun getLayout() = R.layout.fragment_mine
    override fun injectVm() = MineFragmentViewModel::class.java
    override fun initView() {
        ll_edit_pwd.setOnClickListener(this)
        ll_exit_login.setOnClickListener(this)
        // Gesture setup receives the cached account and type 2; the account is whatever an earlier
        // user-info response stored.
        ll_edit_gesture.setOnClickListener {
            startActivityForResult(
                Intent(activity, GestureFirstActivity::class.java).putExtra(
                    "account", SPUtils.getInstance().getString("account")
                ).putExtra("type", 2), 1
            )
        }

        // Only code 0 with non-null data is handled; any other code leaves the views and the cache
        // untouched.
        mModel.userRoleBean.observe(this, Observer {
            when (it.code) {
                0 -> if (it.data != null) {
                    val data = it.data
                    val user = data!!.user
                    // Caches the whole user as JSON plus separate keys; gesture setup later reads
                    // account from this cache.
                    SPUtils.getInstance().put("user", Gson().toJson(user))// 基本信息保存
                    SPUtils.getInstance().put("name", "" + user!!.name)
                    SPUtils.getInstance().put("account", user.account)
                    SPUtils.getInstance().put("id", "" + user.id)
                    SPUtils.getInstance().put("gender", user.gender)
                    SPUtils.getInstance().put("phone", "" + user.phone)
                    SPUtils.getInstance().put("idNo", user.idNo)
                    SPUtils.getInstance().put("region", "" + user.region)
                    SPUtils.getInstance().put("resourceCode", user.resourceCode)
                    SPUtils.getInstance().put("userTypeCode", user.userTypeCode)
                    // Picks the image by an exact match on the gender string; any other value,
                    // including null, gets the second image.
                    if (user.gender == "男") {
                        iv_sex.setImageResource(R.mipmap.grzx_nan)
                    } else {
                        iv_sex.setImageResource(R.mipmap.grzx_man)
                    }
                    tv_name.text = user.name
                    tv_code.text = user.idNo
                    tv_phone.text = user.phone
                    tv_email.text = user.email
                }
            }
        })
    }

    override fun initData() {
        mModel.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_edit_pwd -> startActivityForResult(
                Intent(
                    activity,
                    EditPwdActivity::class.java
                ), 1
            )
            R.id.ll_exit_login -> {
                WindowUtils.kindlyReminderWindow(
                    activity,
                    "退出登录",
                    "是否退出当前登录账号？",
                    true,
                    WindowUtils.WindowBack { type ->
                        when (type) {
                            // Only callback type 0 triggers logout; other types do nothing.
                            0 -> {
                                // Blanks only the stored password and keeps the account and other
                                // user data in the cache.
                                SPUtils.getInstance().put("pwd","")
                                val intent = Intent(activity, LoginActivity::class.java)
                                startActivity(intent)
                                // Finishing the host activity keeps it off the back stack behind
                                // the login screen.
                                activity!!.finish()
                            }
                        }
                    })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 covers both password edit and gesture setup, so either one returning
        // result 1 closes the host activity.
        when (requestCode) {
            1 -> if (resultCode == 1) {
                activity!!.finish()
            }
        }
    }
}
