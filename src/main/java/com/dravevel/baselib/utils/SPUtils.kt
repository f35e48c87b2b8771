/*
 * Reads and writes strings in the app's private preferences file named sp. It is reached through
 * BaseApplication.instance, so it must not be used before the application's onCreate.
 */
package com.dravevel.baselib.utils

import android.content.Context
import com.dravevel.baselib.base.BaseApplication

class SPUtils private constructor() {
    private val sp = BaseApplication.instance.getSharedPreferences("sp", Context.MODE_PRIVATE)

    /**
     * A missing key gives an empty string, never null.
     */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    /**
     * apply makes the value visible to reads at once and writes it to disk in the background.
     */
    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    companion object {
        @JvmStatic
        fun getInstance() = SPUtils()
    }
}
