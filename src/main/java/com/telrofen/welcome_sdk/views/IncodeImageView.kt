package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The SDK's image view, inflated from its layouts; it adds nothing to [AppCompatImageView] that the layouts or bindings use.
 */
open class IncodeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
