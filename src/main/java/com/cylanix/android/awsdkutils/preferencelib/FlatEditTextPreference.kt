package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.util.AttributeSet

import androidx.preference.EditTextPreference

/**
 * This EditTextPreference will add a replacement value for the summary with just an empty string.
 */
class FlatEditTextPreference : EditTextPreference {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0, 2132017172) {
        summary = ""
        readHintAttribute(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 2132017172) {
        summary = ""
        readHintAttribute(context, attrs)
    }

    /**
     * This always returns an empty string, so neither the stored value nor the summary set in the
     * constructors is ever shown.
     */
    override fun getSummary(): CharSequence {
        return ""
    }

    fun readHintAttribute(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
            .also { a ->
                // Reads the hint attr, falling back to the title; the value is not used
                val hint: CharSequence = a?.getString(0) ?: title
            }
            .also {
                // The TypedArray is recycled once read. It must not be used after this.
                it?.recycle()
            }
    }
}
