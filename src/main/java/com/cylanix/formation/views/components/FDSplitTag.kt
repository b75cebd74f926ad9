package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Two [FDTag]s shown side by side as one tag. Its view binding (app.wrapper.CompositeHandler kind 6)
 * holds this root and the two tags.
 */
class FDSplitTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)
