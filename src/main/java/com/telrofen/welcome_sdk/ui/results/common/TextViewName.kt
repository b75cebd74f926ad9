package com.telrofen.welcome_sdk.ui.results.common

import android.content.Context
import android.util.AttributeSet
import com.telrofen.welcome_sdk.views.IncodeTextView

/**
 * The user's name on the results layout (`binding.ResultsBinding`); the binding only looks it up, so
 * it adds nothing to [IncodeTextView].
 */
open class TextViewName @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : IncodeTextView(context, attrs, defStyleAttr)
