package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.text.Html
import android.util.AttributeSet

import androidx.preference.EditTextPreference

/**
 * An [EditTextPreference] whose summary can optionally be shown as HTML.
 *
 * Styleable values are:
 * maxLines: An Integer read from android:maxLines, Int.MIN_VALUE when not set
 * summaryAsHtml: a boolean that can be set for the value of the current summary being a charsequence of an HTML string or not
 */
open class EditTextSummaryPreference : EditTextPreference {

    var summaryAsHtml: Boolean = false
    var clickable: Boolean = true
    /**
     * Int.MIN_VALUE means android:maxLines was not set, and it is kept when the attribute is
     * absent.
     */
    var maxLines: Int = Int.MIN_VALUE

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        readStyledAttributes(context, attrs)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        readStyledAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readStyledAttributes(context, attrs)
    }

    /**
     * summary value may be a full CharSequence or it might be an HTML Text type of string so parse it out to form the right view.
     * A blank summary is returned as it is.
     */
    final override fun getSummary(): CharSequence {
        // A null summary becomes an empty string, so the blank check never sees null.
        return (super.getSummary() ?: "").let { cs ->
            if (!cs.isBlank() && summaryAsHtml) {
                // The summary is parsed from its plain string form.
                Html.fromHtml(cs.toString())
            } else {
                cs
            }
        }
    }

    /**
     * Each attribute is read from its own TypedArray, which is recycled straight after. With a
     * null context nothing is read: clickable ends up true and the other fields keep their values.
     */
    fun readStyledAttributes(context: Context?, attrs: AttributeSet?) {
        // Clickable attributes
        context?.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.clickable))
            .also { a ->
                clickable = a?.getBoolean(0, clickable) ?: true
            }
            .also {
                it?.recycle()
            }

        // Max Lines attributes
        context?.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines)).also { a ->
            maxLines = a?.getInt(0, maxLines) ?: maxLines
        }.also {
            it?.recycle()
        }

        // summaryAsHtml attributes
        context?.obtainStyledAttributes(attrs, R.styleable.EditTextSummaryPreference, 0, 0)
            .also {
                // A missing attribute keeps the current value, which is false by default.
                summaryAsHtml = it?.getBoolean(0, summaryAsHtml) ?: summaryAsHtml
            }.also {
                it?.recycle()
            }
    }
}
