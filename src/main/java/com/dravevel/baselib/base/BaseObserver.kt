/*
 * An observer of responses that hands each value to onSuccess and only logs errors. It ignores the
 * Disposable, so nothing here can cancel the request.
 */
package com.dravevel.baselib.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseObserver<T> : Observer<BaseResponse<T>> {
    abstract fun onSuccess(response: BaseResponse<T>)

    override fun onNext(t: BaseResponse<T>) = onSuccess(t)

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
