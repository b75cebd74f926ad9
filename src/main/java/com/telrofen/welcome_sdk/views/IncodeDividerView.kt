package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The SDK's divider line, inflated from its layouts; it adds nothing to [View] that the layouts or bindings use.
 */
open class IncodeDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
