/*
 * Every test class here extends AppTest and runs under AppRunner, whose constructor puts the
 * server address into the baseUrl system property. AppTest offers helpers that start activities
 * fully set up, run the main looper until a condition holds, read view texts, click views, fetch
 * RecyclerView rows, and log in through the real login screen. After each test, ARouter is torn
 * down.
 */
package com.dravevel.resource.resource.investigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.resource.resource.investigation.ui.LoginActivity
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/** Starts the backend stand-in once on a free port, before any application points at it. */
class AppRunner(test: Class<*>) : RobolectricTestRunner(test) {
    init {
        // A baseUrl already given from outside is kept, and then no server is started.
        if (System.getProperty("baseUrl") == null) System.setProperty("baseUrl", StubBackend.start(0).baseUrl())
    }
}

/** Runs the app under Robolectric against the backend stand-in. */
@RunWith(AppRunner::class)
abstract class AppTest {
    /**
     * A getter, so each use fetches the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun releaseRouter() {
        // ARouter's destroy works only in debug mode, so debug is switched on first. This lets the
        // next test's application initialise the router afresh.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /**
     * Polls for up to 10 seconds. Each round runs pending main-looper tasks, so callbacks posted
     * from network threads get delivered, then checks the condition. On timeout, check throws
     * IllegalStateException with "timed out".
     */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep gives background requests time to finish between rounds.
            Thread.sleep(20)
        }
    }

    /**
     * setup drives the activity through create, start and resume, so views and listeners exist on
     * return. Without an intent, one naming the class is used.
     */
    fun <A : FragmentActivity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun FragmentActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Scrolls first because a RecyclerView only has holders for laid-out rows. Scrolling near the
     * end can also trigger paging, which DraftsTest relies on.
     */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Logs in through the real screen and waits until LoginActivity finishes, which happens only
     * after a zero-code reply has stored the token, account and pwd.
     */
    fun login(account: String = "surveyor", pwd: String = "123456"): LoginActivity = start(LoginActivity::class.java).apply {
        findViewById<EditText>(R.id.et_account).setText(account)
        findViewById<EditText>(R.id.et_pwd).setText(pwd)
        click(R.id.btn_login)
        waitFor { isFinishing }
    }
}
