/*
 * Shows a paged, filterable list of resources, with a row of resource types, a state tab and a
 * grade tab. The fields code, grade, state and page are shared by every call to
 * mModel.getResourceManagerList. Picking a filter, pull-to-refresh and onResume all reset page to
 * 1, while load-more increments it. Results come back through the LiveData observers registered in
 * notifyData: state counts rebuild stateList, menu data fills the type row, grade data extends
 * gradeList, and resource pages go through pageDeal before their rows are added.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.adapter.RecyclerViewAdapter
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.provider.network.investigation.bean.GradeBean
import com.dravevel.provider.network.investigation.bean.MenuBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentResourceManagerBinding
import com.dravevel.resource.resource.investigation.model.ManagerFragementViewModel
import com.dravevel.resource.resource.investigation.utils.WindowUtils
import timber.log.Timber

class ResourceManagerFragment(stateCode: String) : BaseFragment<FragmentResourceManagerBinding, ManagerFragementViewModel>(),
    View.OnClickListener {
    /**
     * Created on first use in initView, where it is set on the horizontal type list.
     */
    private val typeAdapter by lazy {
        createTypeAdapter(this)
    }
    private val resourceAdapter by lazy {
        ResourceAdapter(R.layout.item_manager_list)
    }
    var position = 0
    var grade = ""//评级
    /**
     * The constructor's stateCode is the initial state filter sent with every list request.
     */
    var state = stateCode//状态
    var code = ""//资源code
    /**
     * 1-based page index sent with each list request; pageDeal clears the adapter only when this
     * is 1.
     */
    var page = 1
    /**
     * Rebuilt from scratch by each count response in notifyData, so the selected flags set by the
     * chooser last only until the next reload.
     */
    var stateList = arrayListOf<GradeBean>()//状态集合
    /**
     * Starts with the "全部" entry with an empty skey, added in initData; grade items from the
     * response are appended after it.
     */
    var gradeList = arrayListOf<GradeBean>()//评级集合
    /**
     * Filled with a leading "全部" entry, followed by the menu items from the type response.
     */
    var typeList = arrayListOf<MenuBean>()//资源类型集合
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_resource_state -> {//状态
                mBinding.tvResourceState.setSelected(true);
                mBinding.tvResourceLevel.setSelected(false);
                // The chooser is anchored at llState and shows whatever the last count response
                // put into stateList; the callback receives the picked index.
                WindowUtils.ListChooseWindowEnforce(activity, mBinding.llState, stateList, object : WindowUtils.WindowBack {
                    override fun windowBack(position: Int) {
                        Timber.e(stateList[position].name)
                        mBinding.tvResourceState.setText(stateList[position].name)
                        // The picked skey becomes the state filter for this and all later list
                        // requests, and the list reloads from page 1.
                        state = stateList[position].skey
                        // Every flag is cleared first, so exactly one entry is left selected.
                        for (data in stateList) {
                            data.selected = false
                        }
                        stateList[position].selected = true
                        mBinding.tvResourceState.setSelected(false);
                        page = 1
                        mModel.getResourceManagerList(
                            code, "", grade,
                            state, "", page, activity!!)
                    }
                })
            }
            R.id.tv_resource_level -> {//评级
                mBinding.tvResourceState.setSelected(false);
                mBinding.tvResourceLevel.setSelected(true);
                // Uses the same anchor as the state chooser, so both tabs open their lists in the
                // same place.
                WindowUtils.ListChooseWindowEnforce(activity, mBinding.llState, gradeList, object : WindowUtils.WindowBack {
                    override fun windowBack(position: Int) {
                        Timber.e(gradeList[position].name)
                        mBinding.tvResourceLevel.setText(gradeList[position].name)
                        // The picked skey becomes the grade filter, and the list reloads from page
                        // 1. It stays empty when "全部" is chosen.
                        grade = gradeList[position].skey
                        for (data in gradeList) {
                            data.selected = false
                        }
                        gradeList[position].selected = true
                        page = 1
                        mModel.getResourceManagerList(
                            code, "", grade,
                            state, "", page, activity!!)
                    }
                })
            }
            R.id.iv_back -> {
                activity?.finish()
            }
            // Sends the current code, state and grade as extras named type, state and grade.
            R.id.iv_search -> {
                ARouter.getInstance().build("/main/SearchActivity")
                    .withString("type", code)
                    .withString("state", state)
                    .withString("grade", grade)
                    .navigation()
            }
        }
    }


    override fun injectVm(): Class<ManagerFragementViewModel> {
        return ManagerFragementViewModel::class.java

    }

    override fun initView() {
        mBinding.vm = mModel
        // Both lists are looked up from the fragment's view: the type list scrolls horizontally
        // and the resource list vertically.
        val rvType: RecyclerView = view.findViewById(R.id.recycler_type)
        rvType.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvType.adapter = typeAdapter
        val rv: RecyclerView = view.findViewById(R.id.recycler_manager)
        rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv.adapter = resourceAdapter
        // Load-more requests the next page with the unchanged filters; because page is no longer
        // 1, pageDeal appends the result instead of clearing.
        resourceAdapter.setOnLoadMoreListener {
            page++
            mModel.getResourceManagerList(
                code, "", grade,
                state, "", page,
                activity!!
            )
        }
        mBinding.tvResourceState.setOnClickListener(this)
        mBinding.tvResourceLevel.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivSearch.setOnClickListener(this)
        // Pull-to-refresh reloads the counts and page 1; only this list call passes the extra
        // false argument.
        mBinding.refreshManager.setOnRefreshListener {
            page = 1
            mModel.getCountByType("")
            //资源列表
            mModel.getResourceManagerList(
                code, "", grade,
                state, "", page, activity!!
                , false
            )
        }
    }


    /**
     * The "全部" grade entry is added here, so it stays first as long as the grade response arrives
     * after this line has run.
     */
    override fun initData() {
        //资源类型请求
        mModel.getAppMeunList()
        //资源等级请求
        mModel.getResourceGradeList()
        var all = GradeBean("", "全部", true, "", "")
        gradeList.add(all)
    }

    override fun onResume() {
        // Counts and the list are reloaded on every resume, using the current filters, from page 1.
        super.onResume()
        page = 1
        //数量
        mModel.getCountByType("")
        //资源列表
        mModel.getResourceManagerList(
            code, "", grade,
            state, "", page,
            activity!!
        )
    }

    override fun notifyData() {
        super.notifyData()
        mModel.data.observe(this, Observer {
            // The refresh spinner is stopped only while page is 1, so it is not touched by
            // load-more responses.
            if (page == 1) {
                mBinding.refreshManager.isRefreshing = false
            }
            if (it != null) {
                if (it.code == 0) {
                    if (it.datas != null && it.datas?.size!! > 0) {
                        // Each count becomes an entry labelled stateName plus the count in
                        // parentheses, so a count of 7 gives stateName(7); the entry whose state
                        // equals the current filter is marked selected and its label is shown on
                        // the state tab.
                        stateList.clear()
                        for (data in it.datas!!) {
                            if (data.state.equals(state)) {
                                mBinding.tvResourceState.setText(data.stateName + "(" + data.count.toString() + ")")
                                stateList.add(GradeBean(data.state, data.stateName + "(" + data.count.toString() + ")", true, "", ""))
                            } else {
                                stateList.add(GradeBean(data.state, data.stateName + "(" + data.count.toString() + ")", false, "", ""))
                            }
                            mBinding.tvResourceState.setVisibility(View.VISIBLE)
                            mBinding.llState.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        })
        mModel.typeList.observe(this, Observer {
            if (it != null) {
                if (it.code == 0 && it.datas != null && it.datas!!.size > 0) {
                    mBinding.recyclerType.visibility = View.VISIBLE
                    // The "全部" entry comes first, already selected, then the menu items; the whole
                    // typeList is handed to the adapter.
                    var all = MenuBean("", "全部", "全部", "", true)
                    typeList.add(all)
                    typeList.addAll(it.datas!!)
                    typeAdapter.add(typeList)
                    typeAdapter.notifyDataSetChanged()

                } else {
                    mBinding.recyclerType.visibility = View.GONE

                }
            } else {
                mBinding.recyclerType.visibility = View.GONE
            }

        })
        mModel.resource.observe(this, Observer {
            // pageDeal runs before rows are added, so on page 1 the old rows are cleared before
            // the new ones arrive.
            pageDeal(page, it, resourceAdapter)
            if (it.code == 0) {
                if (it.datas != null && it.datas!!.size > 0) {
                    resourceAdapter.add(it.datas!!)
                    resourceAdapter.notifyDataSetChanged()
                }
            }
        })
        mModel.gradeList.observe(this, Observer {
            if (it != null) {
                if (it.code == 0) {
                    if (it.datas != null && it.datas?.size!! > 0) {
                        // Items go after the "全部" entry; the grade tab and llState become visible
                        // only when at least one grade arrives.
                        gradeList.addAll(it.datas!!)
                        mBinding.tvResourceLevel.visibility = View.VISIBLE
                        mBinding.llState.visibility = View.VISIBLE
                    }
                }
            }
        })
    }


    /**
     * Sets the adapter's load state from the response's paging data. For example, currPage 2 with
     * totalPage 5 calls loadComplete so more can load, while currPage 5 of 5, or a response with
     * no page object, calls loadEnd. A null page argument does nothing, and page 1 clears the
     * adapter first.
     */
    private fun pageDeal(page: Int?, response: BaseResponse<*>, adapter: RecyclerViewAdapter<*, *>) {
        if (page == null) return
        if (page == 1) {
            adapter.clear()
        }
        if (response.page == null) { //无分页信息
            adapter.loadEnd()
            return
        }
        if (response.page!!.currPage < response.page!!.totalPage) {
            adapter.loadComplete()
        } else {
            adapter.loadEnd()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_resource_manager
    }
}
