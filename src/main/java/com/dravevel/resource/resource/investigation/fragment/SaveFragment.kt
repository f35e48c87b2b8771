/*
 * Lists saved resource drafts with pull-to-refresh and load-more paging. The page field drives the
 * view model: resume and refresh reset it to 1, load-more increments it, and each call fetches
 * that page. The observer in notifyData runs pageDeal before appending the results. pageDeal
 * compares the adapter's current count plus the new page with the view model's dataSize to decide
 * whether more can load. totalValue sums nine scores into totalScore and assigns a grade band.
 */
package com.dravevel.resource.resource.investigation.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravevel.baselib.adapter.RecyclerViewAdapter
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.provider.network.investigation.bean.SumbitResourceBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentSaveListBinding
import com.dravevel.resource.resource.investigation.databinding.ItemSaveListBinding
import com.dravevel.resource.resource.investigation.model.SaveFragmentViewModel
import kotlinx.android.synthetic.main.fragment_save_list.*

class SaveFragment : BaseFragment<FragmentSaveListBinding, SaveFragmentViewModel>() {
    override fun injectVm() = SaveFragmentViewModel::class.java

    override fun getLayout() = R.layout.fragment_save_list


    // The current page is shared by the listeners and the observer; the observer reads it to
    // decide whether to clear the list and stop the spinner.
    var page = 1

    val apt: RecyclerViewAdapter<ItemSaveListBinding, SumbitResourceBean> by lazy {
        object : RecyclerViewAdapter<ItemSaveListBinding, SumbitResourceBean>(R.layout.item_save_list) {
            override fun setVariable(mBinding: ItemSaveListBinding, position: Int, item: SumbitResourceBean) {
                mBinding.item = item
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        mBinding.vm = mModel
        mBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
        mBinding.ivSearch.setOnClickListener { }
        fsl_rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        fsl_rv.adapter = apt
        // The page is bumped before fetching, so the observer sees the new number when the results
        // arrive.
        apt.onLoadMoreListener = {
            page++
            mModel.getResourceList(page)
        }
        mBinding.refreshSave.setOnRefreshListener {
            page = 1
            mModel.getResourceList(page)
        }
    }

    override fun notifyData() {
        super.notifyData()
        mModel.resource.observe(this, Observer {
            // Only a page-1 load can come from pull-to-refresh, so only then is the spinner
            // stopped.
            if (page == 1) {
                mBinding.refreshSave.isRefreshing = false
            }
            if (it != null) {
                pageDeal(page, it, apt)
                // Adding and notifying come after pageDeal, which clears the list on page 1 and
                // must see the count from before these rows.
                apt.add(it)
                apt.notifyDataSetChanged()
            }
        })
    }

    /**
     *  分页处理
     */
    private fun pageDeal(page: Int?, response: List<SumbitResourceBean>?, adapter: RecyclerViewAdapter<*, *>) {
        page ?: return
        if (page == 1) {
            adapter.clear()
        }
        if (response == null) {
            adapter.loadEnd()
            return
        }
        // More remain while the rows so far and this page's fall short of all the drafts.
        if (adapter.itemCount + response.size < mModel.dataSize) {
            // For example, with 20 rows shown, 10 arriving and dataSize 35, 30 < 35 so loading
            // stays open; with dataSize 30 it ends.
            adapter.loadComplete()
        } else {
            adapter.loadEnd()
        }
    }

    override fun onResume() {
        super.onResume()
        page = 1
        mModel.getResourceList(page)
    }

    /**
     * 总分计算
     */
    fun totalValue(bean: SumbitResourceBean): SumbitResourceBean {
        // Adds the nine degree scores; the bean is changed in place and also returned.
        bean.totalScore =  bean.recreationDegree +
                bean.valueDegree +
                bean.rareDegree +
                bean.abundance +
                bean.integrity +
                bean.combinationDegree +
                bean.popularity +
                bean.transportAndFacilities +
                bean.suitableAndUse
        // Bands: 90 and up is 五级, 75 to 89 is 四级, 60 to 74 is 三级, 45 to 59 is 二级, 30 to 44 is 一级,
        // and below 30 gives a too-low message; for example, 80 gives 四级.
        val grade = if (bean.totalScore >= 90) {
            "五级"
        } else if (75 <= bean.totalScore && 89 >= bean.totalScore) {
            "四级"
        } else if (60 <= bean.totalScore && 74 >= bean.totalScore) {
            "三级"
        } else if (45 <= bean.totalScore && 59 >= bean.totalScore) {
            "二级"
        } else if (30 <= bean.totalScore && 44 >= bean.totalScore) {
            "一级"
        } else {
            "总分过低，不能录入"
        }
        bean.gradeName=grade
        return bean
    }
}
