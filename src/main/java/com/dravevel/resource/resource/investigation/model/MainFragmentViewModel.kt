/*
 * Loads the per-state counts for the main screen into data. It shows a spinner on the given
 * activity until the reply or an error arrives.
 */
package com.dravevel.resource.resource.investigation.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.dialog.DialogUtils
import com.dravevel.baselib.extend.excute
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.CountByTypeBean

class MainFragmentViewModel : BaseViewModel() {
    val data = MutableLiveData<BaseResponse<CountByTypeBean>>()

    fun getCountByType(activity: Activity) =
        excute(HttpRepository().service.getCountByType(""), observer(data, DialogUtils().showProgress(activity)))
}
