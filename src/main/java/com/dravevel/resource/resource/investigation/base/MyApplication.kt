/*
 * Sets up app-wide startup by overriding base-application hooks: the Retrofit base URL, title-bar
 * theme resources and login route, an empty Timber hook, and ARouter.
 */
package com.dravevel.resource.resource.investigation.base

import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.config.Config
import com.dravevel.provider.dao.getSubmitResourceDatabase
import com.dravevel.resource.resource.investigation.R

class MyApplication: BaseApplication(){
    override fun initRetrofit() {
        baseUrl = "https://resource-dev.example/"
    }

    override fun initTitleBar() {
        Config.theme = R.string.theme_dark
        Config.titleBarTextColor = R.color.txt_black
        Config.titleBarBackImg = R.mipmap.provider_return_back
        loginPath = "/main/LoginActivity"
    }

    override fun initTimber() {
    }

    override fun initARouter() {
        ARouter.init(this)
        // Opens the submit-resource database right after ARouter starts, passing the application
        // as the context.
        getSubmitResourceDatabase(this)
    }
}
