/*
 * Shows a count of resources for each state and opens the resource manager screen with a tile's
 * state code when it is tapped. Each resume asks the view model for the counts. The observer
 * registered in notifyData then writes each returned count into the label for its state string, so
 * the tile codes and label codes must stay aligned.
 */
package com.dravevel.resource.resource.investigation.fragment

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.provider.network.investigation.bean.CountByTypeBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentMainBinding
import com.dravevel.resource.resource.investigation.model.MainFragmentViewModel

class MainFragment : BaseFragment<FragmentMainBinding, MainFragmentViewModel>() {
    override fun getLayout() = R.layout.fragment_main
    override fun injectVm() = MainFragmentViewModel::class.java
    override fun initView() {
        mBinding.ivBackMain.setOnClickListener { }
        mBinding.clNoWrite.setOnClickListener {
            // Tile codes are the same state strings the observer switches on: no-write 0,
            // no-report 1, verify 2, verify-pass 5, back 4, pass 3.
            jumpActivity("0")
        }
        mBinding.clNoReport.setOnClickListener {
            jumpActivity("1")
        }
        mBinding.clVerify.setOnClickListener {
            jumpActivity("2")
        }
        mBinding.clVerifyPass.setOnClickListener {
            jumpActivity("5")
        }
        mBinding.clBack.setOnClickListener {
            jumpActivity("4")
        }
        mBinding.clPass.setOnClickListener {
            jumpActivity("3")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so the counts are current after returning from another screen;
        // activity!! requires the fragment to be attached.
        mModel.getCountByType(activity!!)
    }

    override fun initData() {

    }

    override fun notifyData() {
        super.notifyData()
        mModel.data.observe(this, Observer {
            if (it != null) {
                // Labels change only for a response with code 0 and a non-empty datas list;
                // otherwise the previous texts stay.
                if (it.code != null && it.code == 0) {
                    if (it.datas != null && it.datas!!.size > 0) {
                        val list = it.datas
                        for (i in list!!) {
                            when {
                                // A state outside 0 to 5 falls to else and overwrites tvCount, so
                                // if several unknown states arrive, the last one shown wins.
                                i.state == "0" -> mBinding.tvNoWrite.text = i.count.toString()
                                i.state == "1" -> mBinding.tvNoReport.text = i.count.toString()
                                i.state == "2" -> mBinding.tvVerify.text = i.count.toString()
                                i.state == "3" -> mBinding.tvPass.text = i.count.toString()
                                i.state == "4" -> mBinding.tvBack.text = i.count.toString()
                                i.state == "5" -> mBinding.tvVerifyPass.text = i.count.toString()
                                else -> mBinding.tvCount.text = i.count.toString()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 跳转资源活动列表
     */
    fun jumpActivity(index: String) {
        // Routes by path and sends the state under the string extra key code.
        ARouter.getInstance().build("/main/ResourceManagerActivity").withString("code",index).navigation()
    }
}
