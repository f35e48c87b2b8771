/*
 * Builds nine numbered buttons in the grid and collects their taps as a string of digits. pattern
 * holds the taps since the last OK, and first holds the entry waiting to be confirmed, so each OK
 * either records, confirms or resets.
 */
package com.dravevel.resource.resource.investigation.ui

import android.os.Bundle
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R

/** Sets the gesture of the "account" extra: a pattern on a 3x3 pad, entered twice, then stored. */
class GestureFirstActivity : FragmentActivity() {
    private val pattern = StringBuilder()
    private var first: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gesture)
        val tip = findViewById<TextView>(R.id.tv_gesture_tip)
        val pad = findViewById<GridLayout>(R.id.gl_pad)
        for (dot in 1..9) {
            pad.addView(Button(this).apply {
                text = dot.toString()
                // A digit already in the pattern is ignored, so each dot counts once: tapping 1,
                // 5, 9, 5 gives "159".
                setOnClickListener { if (!pattern.contains(text)) pattern.append(dot) }
            })
        }
        findViewById<Button>(R.id.btn_gesture_ok).setOnClickListener {
            val entered = pattern.toString()
            // Cleared before the checks, so every OK starts a fresh entry whichever branch runs.
            pattern.clear()
            when {
                // OK with no taps changes nothing, and any first entry is kept.
                entered.isEmpty() -> return@setOnClickListener
                first == null -> {
                    first = entered
                    tip.text = "请再次绘制手势"
                }
                first == entered -> {
                    // The key is "gesture_" followed by the account extra. A missing extra becomes
                    // the text "null" in the key.
                    SPUtils.getInstance().put("gesture_" + intent.getStringExtra("account"), entered)
                    finish()
                }
                else -> {
                    // A mismatch drops the first entry, so the next OK is taken as a new first
                    // entry.
                    first = null
                    tip.text = "两次手势不一致，请重新绘制"
                }
            }
        }
    }
}
