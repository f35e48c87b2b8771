/*
 * A view-model base that gives every subclass a toast string LiveData for its observers.
 */
package com.dravevel.baselib.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val toast = MutableLiveData<String>()
}
