package o2;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** The shrunk TextViewCompat of AndroidX core: the text appearance of a text view. */
public final class i_2 {
    private i_2() {
    }

    public static void u(TextView textView, int resId) {
        TextViewCompat.setTextAppearance(textView, resId);
    }
}
