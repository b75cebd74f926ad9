package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The signing pad of the signature form layout (`binding.SignatureFormBinding`); the binding only
 * looks it up, so it adds nothing to [View].
 */
open class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
