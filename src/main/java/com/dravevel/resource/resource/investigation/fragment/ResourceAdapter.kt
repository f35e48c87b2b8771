/*
 * Binds one resource row: puts the item on the row binding, turns its numeric state into a label
 * for the binding, and attaches an ItemClickListener built from the item to the row root.
 */
package com.dravevel.resource.resource.investigation.fragment

import com.dravevel.baselib.adapter.RecyclerViewAdapter
import com.dravevel.provider.network.investigation.bean.ResourceBean
import com.dravevel.resource.resource.investigation.databinding.ItemManagerListBinding

class ResourceAdapter(layoutId: Int) : RecyclerViewAdapter<ItemManagerListBinding, ResourceBean>(layoutId) {


    override fun setVariable(mBinding: ItemManagerListBinding, position: Int, item: ResourceBean) {
        mBinding.item = item
        var state = ""
        // Codes 0 to 5 and -1 each map to one label, and any other state leaves the label empty.
        when (item.state) {
            0 -> state = "未填报"
            1 -> state = "已填报"
            2 -> state = "待初审"
            3 -> state = "待终审"
            4 -> state = "退回重填"
            5 -> state = "审核通过"
            -1 -> state = "已删除"
        }
        mBinding.state = state
        mBinding.root.setOnClickListener(
            ItemClickListener(
                item

            )
        )
    }
}
