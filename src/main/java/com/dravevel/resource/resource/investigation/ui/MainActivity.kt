/*
 * Keeps one instance of each tab's fragment for the life of the activity and swaps them into
 * fl_main. Each tab view maps to the fragment at the same position in the id list.
 */
package com.dravevel.resource.resource.investigation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.fragment.MainFragment
import com.dravevel.resource.resource.investigation.fragment.MineFragment
import com.dravevel.resource.resource.investigation.fragment.SaveFragment

/** Home, drafts and profile under three bottom tabs. */
class MainActivity : FragmentActivity() {
    /**
     * Created once per activity, so returning to a tab reuses the same fragment object, although
     * replace still tears down and rebuilds its view.
     */
    private val fragments = listOf(MainFragment(), SaveFragment(), MineFragment())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        listOf(R.id.tv_tab_main, R.id.tv_tab_save, R.id.tv_tab_mine).forEachIndexed { index, id ->
            findViewById<View>(id).setOnClickListener { show(index) }
        }
        show(0)
    }

    /**
     * replace removes whatever fragment was in fl_main, so only one tab is attached at a time.
     */
    private fun show(index: Int) = supportFragmentManager.beginTransaction().replace(R.id.fl_main, fragments[index]).commit()
}
