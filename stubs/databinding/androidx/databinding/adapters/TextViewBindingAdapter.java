/* Stand-in for the androidx.databinding runtime's TextViewBindingAdapter: sets a bound text. */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // This always sets the text, unlike the runtime, which skips text that has not changed.
        view.setText(text);
    }
}
