/*
 * Covers the profile tab for two accounts: the profile fields shown and cached in SPUtils, the
 * password change through EditPwdActivity and back to the host, gesture setup through
 * GestureFirstActivity, and logout behind a reminder dialog. Each test logs in, opens the profile
 * tab and clears the record of started activities, so later checks see only what the test opens.
 */
package com.dravevel.resource.resource.investigation

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.ui.EditPwdActivity
import com.dravevel.resource.resource.investigation.ui.GestureFirstActivity
import com.dravevel.resource.resource.investigation.ui.LoginActivity
import com.dravevel.resource.resource.investigation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class MineTest : AppTest() {
    /**
     * Waits for the name, since the profile arrives over the network. Clearing started activities
     * drops the login and main starts from the record.
     */
    private fun mine(account: String = "surveyor", pwd: String = "123456") = login(account, pwd).let {
        start(MainActivity::class.java).apply {
            click(R.id.tv_tab_mine)
            waitFor { text(R.id.tv_name).isNotEmpty() }
            shadowOf(app).clearNextStartedActivities()
        }
    }

    private fun sp(key: String) = SPUtils.getInstance().getString(key)

    /**
     * createdFromResId gives the resource the sex icon was drawn from, so the icon choice is
     * checked by id.
     */
    private fun sexIcon(main: MainActivity) = shadowOf(main.findViewById<ImageView>(R.id.iv_sex).drawable).createdFromResId

    @Test
    fun profileShownAndCached() {
        val main = mine()
        assertEquals(listOf("张勇", "520111198801010011", "13800000001", "zhangyong@example.com"),
            listOf(R.id.tv_name, R.id.tv_code, R.id.tv_phone, R.id.tv_email).map { main.text(it) })
        // The profile is cached under these SPUtils keys, and the user key holds the whole record
        // as JSON.
        assertEquals(listOf("张勇", "1", "男", "520111", "01", "surveyor"),
            listOf("name", "id", "gender", "region", "resourceCode", "userTypeCode").map { sp(it) })
        assertTrue(sp("user").contains("\"account\":\"surveyor\""))
        assertEquals(R.mipmap.grzx_nan, sexIcon(main))
    }

    @Test
    fun passwordChangeFinishesHostOnResultOne() {
        val main = mine("auditor", "654321")
        // The second account gets the other sex icon.
        assertEquals(R.mipmap.grzx_man, sexIcon(main))
        main.click(R.id.ll_edit_pwd)
        // The profile starts the password screen for a result. Robolectric does not launch it, so
        // the test starts it with that same intent.
        val request = shadowOf(main).nextStartedActivityForResult
        val edit = start(EditPwdActivity::class.java, request.intent)
        edit.findViewById<EditText>(R.id.et_old_pwd).setText("wrong")
        edit.findViewById<EditText>(R.id.et_new_pwd).setText("111111")
        edit.click(R.id.btn_confirm)
        // First a wrong old password: the server's message is toasted and the screen stays open.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        edit.findViewById<EditText>(R.id.et_old_pwd).setText("654321")
        edit.click(R.id.btn_confirm)
        // Then the right password gives result 1, blanks pwd and opens the login route.
        waitFor { edit.isFinishing }
        assertEquals(1, shadowOf(edit).resultCode)
        assertEquals("", sp("pwd"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Delivering result 1 to the profile's host finishes it.
        shadowOf(main).receiveResult(request.intent, 1, null)
        assertTrue(main.isFinishing)
        // Logging in with the new password shows the server took the change.
        login("auditor", "111111")
    }

    @Test
    fun gestureStoredAfterTwoMatchingPatterns() {
        val main = mine()
        main.click(R.id.ll_edit_gesture)
        // The gesture screen receives the account and a type of 2.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(listOf("surveyor", 2), listOf(intent.getStringExtra("account"), intent.getIntExtra("type", 0)))
        val gesture = start(GestureFirstActivity::class.java, intent)
        val pad = gesture.findViewById<GridLayout>(R.id.gl_pad)
        fun draw(vararg dots: Int) {
            dots.forEach { pad.getChildAt(it - 1).performClick() }
            gesture.click(R.id.btn_gesture_ok)
        }
        // Two different entries show the mismatch tip and store nothing.
        draw(1, 2, 3)
        draw(1, 2, 6)
        assertEquals("两次手势不一致，请重新绘制", gesture.text(R.id.tv_gesture_tip))
        assertEquals("", sp("gesture_surveyor"))
        // The repeated 5 is ignored, so 1, 5, 9, 5 matches 1, 5, 9. "159" is then stored and the
        // screen closes.
        draw(1, 5, 9, 5)
        draw(1, 5, 9)
        assertEquals("159", sp("gesture_surveyor"))
        assertTrue(gesture.isFinishing)
    }

    @Test
    fun logoutAfterReminderOnlyOnConfirm() {
        val main = mine()
        main.click(R.id.ll_exit_login)
        // Cancel first: the password stays and the host stays open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("123456", sp("pwd"))
        assertFalse(main.isFinishing)
        main.click(R.id.ll_exit_login)
        // Confirm blanks the stored password but keeps the account, opens login and finishes the
        // host.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", sp("pwd"))
        assertEquals("surveyor", sp("account"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
