package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One field of the SDK's forms (text, date or country), inflated from its layouts; it adds
 * nothing to [LinearLayout] that the layouts or bindings use.
 */
open class IncodeFormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
