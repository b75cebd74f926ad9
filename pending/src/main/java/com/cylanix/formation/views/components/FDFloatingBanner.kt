/*
 * Reuses FDFixedBanner's layout and attribute handling under another theme, then outlines and
 * rounds the card and hides the action area whenever action text was configured.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cylanix.formation.R
import themes.ThemeContexts
import units.DisplayUnits

class FDFloatingBanner(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : FDFixedBanner(ThemeContexts.withThemedContext(context, "context", context, 2132017886), attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ThemeContexts.withThemedContext(context, "context", context, 2132017886), attrs, 0)

    /**
     * Runs after the base init, so binding and actionText are already filled.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FloatingBanner)
        val strokeColor: Int
        try {
            strokeColor = array.getResourceId(0, DEFAULT_RES)
        } finally {
            array.recycle()
        }
        binding.card.strokeWidth = DisplayUnits.dpToPx(1, this)
        binding.card.strokeColor = ContextCompat.getColor(this.context, strokeColor)
        // Card radius dimension converted to dp before scaling it back for this view
        val radiusDp = this.context.resources.getDimensionPixelSize(2131165390) /
            this.context.resources.displayMetrics.density
        // toInt truncates: a 21 px dimension at density 2.0 gives 10.5 dp, passed on as 10.
        binding.card.radius = DisplayUnits.dpToPx(radiusDp.toInt(), this).toFloat()

        if (actionText != null) {
            binding.actionArea.isVisible = false
        }
    }
}
