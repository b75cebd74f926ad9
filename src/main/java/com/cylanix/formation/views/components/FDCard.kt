/*
 * A MaterialCardView that takes its elevation and corner radius from its own styled attributes,
 * with a helper that replaces its content with one view.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.card.MaterialCardView
import styleable.StyleableAttributes
import theming.FactoryExtensions

class FDCard : MaterialCardView {

    constructor(context: Context, attrs: AttributeSet?) : this(
        FactoryExtensions.withTheme(context, "context", context, 2132017854),
        attrs,
        defStyleAttr = 0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        FactoryExtensions.withTheme(context, "context", context, 2132017854),
        attrs,
        defStyleAttr,
    ) {
        context.obtainStyledAttributes(attrs, StyleableAttributes.CARD).apply {
            try {
                // An absent attribute yields 0, which overrides any elevation or radius the style
                // had set.
                cardElevation = getDimension(1, 0f)
                radius = getDimension(0, 0f)
            } finally {
                recycle() // Ensure recycling even if an exception occurs
            }
        }
    }

    /**
     * Sets the content inside the card view
     */
    fun setCardContent(view: View) {
        // Removing all children first leaves the card holding exactly the given view.
        removeAllViews()
        addView(view)
    }
}
