/*
 * Holds what the details screen shows in three LiveData values: the resource bean, the name of its
 * grade and its class names as a list. The resource request is sent only from the grade request's
 * success callback, so if the grade call never succeeds, nothing is filled.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.extend.excute
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.GradeBean
import com.dravevel.provider.network.investigation.bean.ResourceInfo
import com.dravevel.provider.network.investigation.bean.SumbitResourceBean

class ResourceDetailsViewModel : BaseViewModel() {
    val resource = MutableLiveData<SumbitResourceBean>()
    val resourceLevel = MutableLiveData<String>()
    val typeList = MutableLiveData<List<String>>()

    /** Loads the grades, then the resource: its grade's name and its class names come with it. */
    fun getResourceDetails(id: String) {
        excute(HttpRepository().service.getResourceGradeList(), object : BaseObserver<GradeBean>() {
            override fun onSuccess(response: BaseResponse<GradeBean>) {
                val grades = response.datas.orEmpty()
                excute(HttpRepository().service.getResourceDetails(id), object : BaseObserver<ResourceInfo>() {
                    override fun onSuccess(response: BaseResponse<ResourceInfo>) {
                        // A response without resourceInfo returns early and leaves all three
                        // values as they were.
                        val bean = response.data?.resourceInfo ?: return
                        // A null className gives an empty list, and "A,B" gives ["A", "B"].
                        typeList.value = bean.className?.split(',').orEmpty()
                        // The grade's skey is matched against the resource's grade. No match, or
                        // an empty grade list, gives an empty name rather than null.
                        resourceLevel.value = grades.firstOrNull { it.skey == bean.grade }?.name ?: ""
                        // The bean is posted last, so an observer of resource already finds
                        // typeList and resourceLevel set for it.
                        resource.value = bean
                    }
                })
            }
        })
    }
}
