/*
 * Checks start-up and login: the application's baseUrl comes from the baseUrl system property, and
 * the ARouter login path opens LoginActivity. A correct login saves a token and the credentials
 * and then opens MainActivity. A wrong password keeps the login screen open, shows an error toast
 * and saves no token.
 */
package com.dravevel.resource.resource.investigation

import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.ui.LoginActivity
import com.dravevel.resource.resource.investigation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StartLoginTest : AppTest() {
    @Test
    fun appBootsAndLoginPathOpensLoginScreen() {
        assertEquals(System.getProperty("baseUrl"), BaseApplication.baseUrl)
        // Navigation resolves through ARouter's route table, so this also checks that the login
        // route got registered.
        ARouter.getInstance().build((app as BaseApplication).loginPath).navigation()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(true, start(LoginActivity::class.java).findViewById<EditText>(R.id.et_account).isShown)
    }

    @Test
    fun loginStoresTokenAndOpensMain() {
        // The shared helper; the checks below show that it signs in as surveyor with password
        // 123456.
        login()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(36, SPUtils.getInstance().getString("token").length)
        assertEquals("surveyor", SPUtils.getInstance().getString("account"))
        assertEquals("123456", SPUtils.getInstance().getString("pwd"))
        // A new login screen shows the saved account already filled in.
        assertEquals("surveyor", start(LoginActivity::class.java).findViewById<EditText>(R.id.et_account).text.toString())
    }

    @Test
    fun wrongPasswordKeepsLoginScreen() {
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_account).setText("surveyor")
        login.findViewById<EditText>(R.id.et_pwd).setText("wrong")
        login.click(R.id.btn_login)
        // The toast appears only after the server replies, so the test waits for it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        // The failed login leaves the activity running and the token unset.
        assertFalse(login.isFinishing)
        assertEquals("", SPUtils.getInstance().getString("token"))
    }
}
