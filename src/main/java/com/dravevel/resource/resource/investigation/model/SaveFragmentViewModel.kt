/*
 * Reads one page of locally saved resources from the submit-resource database into LiveData, and
 * keeps the database's total row count beside it.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.provider.dao.getSubmitResourceDatabase
import com.dravevel.provider.network.investigation.bean.SumbitResourceBean

class SaveFragmentViewModel : BaseViewModel() {
    val resource = MutableLiveData<List<SumbitResourceBean>>()

    /** The total number of saved drafts. */
    var dataSize = 0

    fun getResourceList(page: Int) {
        // The count is stored before the page is posted, so an observer reacting to resource
        // already sees the new dataSize.
        dataSize = getSubmitResourceDatabase().count()
        resource.value = getSubmitResourceDatabase().getPage(page)
    }
}
