/*
 * A dialog that shows only a spinner. It is not cancelable, so only dismiss closes it.
 */
package com.dravevel.baselib.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class CustomProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
