package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The SDK's text field, inflated from its layouts; it adds nothing to [AppCompatEditText] that the layouts or bindings use.
 */
open class IncodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
