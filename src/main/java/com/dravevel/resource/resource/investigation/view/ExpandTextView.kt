/*
 * A TextView subclass with only the constructor that layout inflation calls. It adds no behaviour
 * of its own.
 */
package com.dravevel.resource.resource.investigation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ExpandTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
