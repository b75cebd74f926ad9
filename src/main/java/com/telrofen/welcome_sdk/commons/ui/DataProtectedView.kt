package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The "your data is protected" note of the intro layout (`binding.IntroBinding`); the binding only
 * looks it up, so it adds nothing to [LinearLayout].
 */
open class DataProtectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
