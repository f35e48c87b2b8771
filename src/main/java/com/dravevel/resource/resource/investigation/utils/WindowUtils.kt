/*
 * Two static helpers that put a choice in front of the user and report it through the one-method
 * WindowBack callback. One shows an alert dialog with fixed button positions; the other shows a
 * drop-down list of grade names anchored to a view.
 */
package com.dravevel.resource.resource.investigation.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.dravevel.provider.network.investigation.bean.GradeBean

object WindowUtils {
    fun interface WindowBack {
        fun windowBack(position: Int)
    }

    /** A reminder dialog: confirm calls back 0, cancel 1. */
    @JvmStatic
    fun kindlyReminderWindow(activity: Activity?, title: String, message: String, showCancel: Boolean, back: WindowBack) {
        // The dialog shows at once. With showCancel false only the confirm button exists, so a
        // button can only report 0.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton("确定") { _, _ -> back.windowBack(0) }
            .apply { if (showCancel) setNegativeButton("取消") { _, _ -> back.windowBack(1) } }
            .show()
    }

    /** A list of the names under the anchor; the picked position is called back. */
    @JvmStatic
    fun ListChooseWindowEnforce(activity: Activity?, anchor: View, list: List<GradeBean>, back: WindowBack) {
        val listView = ListView(activity)
        // activity is forced non-null here, so a null activity throws. Rows show the grade names
        // in list order, so a reported position indexes straight into list.
        listView.adapter = ArrayAdapter(activity!!, android.R.layout.simple_list_item_single_choice, list.map { it.name })
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // The first grade whose selected flag is set is shown checked.
        listView.setItemChecked(list.indexOfFirst { it.selected }, true)
        // The list fills the screen width and is only as tall as its rows.
        val window = PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A tap closes the window first and then reports the row position.
        listView.setOnItemClickListener { _, _, position, _ ->
            window.dismiss()
            back.windowBack(position)
        }
        window.showAsDropDown(anchor)
    }
}
