package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The SDK's button, inflated from its layouts; it adds nothing to [MaterialButton] that the layouts or bindings use.
 */
open class IncodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr)
