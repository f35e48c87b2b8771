/*
 * Holds the resource-manager screen's four server results as LiveData and starts each request
 * through excute with the shared observer helper. Each call builds a fresh HttpRepository, so the
 * base address is read again for every request. Replies land in the matching LiveData on the main
 * thread, and failures leave it unchanged.
 */
package com.dravevel.resource.resource.investigation.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.dialog.CustomProgressDialog
import com.dravevel.baselib.dialog.DialogUtils
import com.dravevel.baselib.extend.excute
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.CountByTypeBean
import com.dravevel.provider.network.investigation.bean.GradeBean
import com.dravevel.provider.network.investigation.bean.MenuBean
import com.dravevel.provider.network.investigation.bean.ResourceBean

class ManagerFragementViewModel : BaseViewModel() {
    val data = MutableLiveData<BaseResponse<CountByTypeBean>>()
    val typeList = MutableLiveData<BaseResponse<MenuBean>>()
    val resource = MutableLiveData<BaseResponse<ResourceBean>>()
    val gradeList = MutableLiveData<BaseResponse<GradeBean>>()

    fun getCountByType(code: String) = excute(HttpRepository().service.getCountByType(code), observer(data))

    fun getAppMeunList() = excute(HttpRepository().service.getAppMeunList(), observer(typeList))

    fun getResourceGradeList() = excute(HttpRepository().service.getResourceGradeList(), observer(gradeList))

    fun getResourceManagerList(
        code: String, name: String, grade: String, state: String, region: String, page: Int,
        activity: Activity, showDialog: Boolean = true
    ) = excute(
        HttpRepository().service.getResourceManagerList(code, name, grade, state, region, page),
        observer(resource, if (showDialog) DialogUtils().showProgress(activity) else null)
    )
}

/** Puts the response into target; the progress dialog, if any, goes away either way. */
internal fun <T> observer(target: MutableLiveData<BaseResponse<T>>, dialog: CustomProgressDialog? = null) =
    object : BaseObserver<T>() {
        override fun onSuccess(response: BaseResponse<T>) {
            // Dismissal is posted to the main thread, so it takes effect after the observers of
            // target have run on the next line.
            DialogUtils().dismissProgress(dialog)
            // Setting value directly requires the main thread, which the observeOn in excute
            // guarantees.
            target.value = response
        }

        override fun onError(e: Throwable) {
            // No value is set on error, so observers of target hear nothing and the error is only
            // logged.
            super.onError(e)
            DialogUtils().dismissProgress(dialog)
        }
    }
