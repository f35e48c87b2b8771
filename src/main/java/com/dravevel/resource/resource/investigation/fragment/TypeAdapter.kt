/*
 * Builds the adapter for the manager screen's type tabs over MenuBean items. The click listener is
 * set again on every bind, so each click acts on that row's current item.
 */
package com.dravevel.resource.resource.investigation.fragment

import com.dravevel.baselib.adapter.RecyclerViewAdapter
import com.dravevel.provider.network.investigation.bean.MenuBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.ItemTypeBinding

/** The type tabs: picking one marks it, makes its code the filter and reloads the list from page 1. */
fun createTypeAdapter(fragment: ResourceManagerFragment) =
    object : RecyclerViewAdapter<ItemTypeBinding, MenuBean>(R.layout.item_type) {
        override fun setVariable(mBinding: ItemTypeBinding, position: Int, item: MenuBean) {
            mBinding.item = item
            mBinding.root.setOnClickListener {
                // All flags are cleared and the whole list is rebound, so only the clicked tab
                // shows as selected.
                list.forEach { it.selected = false }
                item.selected = true
                notifyDataSetChanged()
                fragment.code = item.code
                // The page goes back to 1 because the filter changed. Grade and state stay as the
                // fragment holds them, while name and region are passed empty.
                fragment.page = 1
                fragment.mModel.getResourceManagerList(
                    fragment.code, "", fragment.grade, fragment.state, "", fragment.page, fragment.requireActivity()
                )
            }
        }
    }
