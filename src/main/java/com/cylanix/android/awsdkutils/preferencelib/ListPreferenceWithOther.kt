/*
 * A ListPreference whose two constructors pass their context and attributes to a static helper
 * after the superclass is built. The helper reads three string values from the
 * ListPreferenceWithOther styleable. Each value becomes null when its attribute is not set. A null
 * context skips all reading.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.util.AttributeSet

import androidx.preference.ListPreference

class ListPreferenceWithOther : ListPreference {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readCustomAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readCustomAttributes(context, attrs)
    }

    companion object {
        /**
         * Exposed as a true static method so that Java callers can reach it without going through
         * Companion.
         */
        @JvmStatic
        fun readCustomAttributes(context: Context?, attrs: AttributeSet?) {
            // From XML attrs
            context?.obtainStyledAttributes(
                attrs,
                R.styleable.ListPreferenceWithOther,
                0,
                0
            )
                .also { a ->
                    val key = if (a?.hasValue(2) == true) {
                        // Index 2 is read only when hasValue reports it set; otherwise the key is
                        // null. Indices 0 and 1 below follow the same rule.
                        a.getString(2)
                    } else {
                        null
                    }

                    val defaultValue =
                        if (a?.hasValue(0) == true) {
                            a.getString(0)
                        } else {
                            null
                        }

                    val dialogTitle =
                        if (a?.hasValue(1) == true) {
                            a.getString(1)
                        } else {
                            null
                        }

                    // The array is recycled only after all three reads, because a recycled
                    // TypedArray must not be read again.
                    a?.recycle()

                    // The result of the blank check is not used
                    key?.isBlank()
                }
        }
    }
}
