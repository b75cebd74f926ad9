package com.telrofen.welcome_sdk.ui.results.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A labelled value row of the results' government-validation layout
 * (`binding.GovernmentValidationBinding`); the binding only looks it up, so it adds nothing to [LinearLayout].
 */
open class PropertyViewBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
