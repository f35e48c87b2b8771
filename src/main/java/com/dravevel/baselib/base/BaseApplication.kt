/*
 * An Application base that keeps itself in a static field and runs its setup hooks in a fixed
 * order at start. baseUrl is the server address that each HttpRepository reads when it is built.
 */
package com.dravevel.baselib.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

abstract class BaseApplication : Application() {
    var loginPath = ""

    override fun onCreate() {
        super.onCreate()
        // This is set before the hooks run, so they, and anything they call, can reach it; SPUtils
        // depends on it.
        instance = this
        initRetrofit()
        // A JVM system property "baseUrl" points the app at another server, such as a local stand-in.
        System.getProperty("baseUrl")?.let { baseUrl = it }
        initTitleBar()
        initTimber()
        initARouter()
    }

    open fun initRetrofit() {}

    open fun initTitleBar() {}

    open fun initTimber() {
        Timber.plant(Timber.DebugTree())
    }

    open fun initARouter() {
        ARouter.init(this)
    }

    companion object {
        var baseUrl = ""
        lateinit var instance: BaseApplication
    }
}
