/*
 * On confirm, the old and new password from the two fields go to the editPwd service. The server's
 * code decides the outcome: either a toast with the screen kept open, or the saved password is
 * cleared and the screen hands over to the login route.
 */
package com.dravevel.resource.resource.investigation.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.extend.excute
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.resource.resource.investigation.R

/** Changes the password on the server; then the login screen opens and the result is 1. */
class EditPwdActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_pwd)
        findViewById<View>(R.id.btn_confirm).setOnClickListener {
            val oldPwd = findViewById<EditText>(R.id.et_old_pwd).text.toString()
            val newPwd = findViewById<EditText>(R.id.et_new_pwd).text.toString()
            excute(HttpRepository().service.editPwd(oldPwd, newPwd), object : BaseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>) {
                    // A non-zero code, and also a null one, shows the server's message and keeps
                    // the screen open so the user can try again.
                    if (response.code != 0) {
                        Toast.makeText(this@EditPwdActivity, response.msg, Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Only pwd is blanked here. The stored account stays for the login screen to
                    // prefill.
                    SPUtils.getInstance().put("pwd", "")
                    // The login route is read from the application, so the application must be a
                    // BaseApplication or this cast throws.
                    ARouter.getInstance().build((application as BaseApplication).loginPath).navigation()
                    // The result 1 goes to whatever started this screen for a result. In the
                    // tests, the profile's host finishes when it receives it.
                    setResult(1)
                    finish()
                }
            })
        }
    }
}
