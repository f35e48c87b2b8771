/*
 * Shows the spinner dialog on an activity and hides it again from any thread.
 */
package com.dravevel.baselib.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper

class DialogUtils {
    fun showProgress(activity: Activity): CustomProgressDialog =
        CustomProgressDialog(activity).apply { if (!activity.isFinishing) show() }

    /** Safe from any thread: the dialog is dismissed on the main thread. */
    fun dismissProgress(dialog: CustomProgressDialog?) {
        Handler(Looper.getMainLooper()).post { if (dialog?.isShowing == true) dialog.dismiss() }
    }
}
