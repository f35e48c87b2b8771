/*
 * Fetches the current user's info into userRoleBean without a spinner. On failure, the error is
 * only logged and userRoleBean keeps its previous value.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.extend.excute
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.UserRoleBean

class MineFragmentViewModel : BaseViewModel() {
    val userRoleBean = MutableLiveData<BaseResponse<UserRoleBean>>()

    fun getUserInfo() = excute(HttpRepository().service.getUserInfo(), observer(userRoleBean))
}
