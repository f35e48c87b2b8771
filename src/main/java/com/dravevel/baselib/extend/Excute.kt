/*
 * Connects a request to an observer under the app's threading rule.
 */
package com.dravevel.baselib.extend

import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the request on the io scheduler and delivers its response on Android's main thread. */
fun <T> excute(observable: Observable<BaseResponse<T>>, observer: BaseObserver<T>) {
    // Because callbacks arrive on the main thread, observers may set LiveData.value directly,
    // which must happen on that thread.
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
}
