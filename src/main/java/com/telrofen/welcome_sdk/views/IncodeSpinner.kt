package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * The SDK's drop-down, inflated from its layouts (`binding.GenerateCurpBinding`); it adds nothing to
 * [AppCompatSpinner] that the layouts or bindings use.
 */
open class IncodeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr)
