/*
 * Extends MaterialButton with an optional second line of description text and a single icon at the
 * start or the end. The constructor reads the extra attributes into locals after the superclass
 * has already set the label text. It then rewrites the text as a spannable when a description is
 * present and rejects a layout that sets both icons.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.core.view.updatePadding
import com.google.android.material.button.MaterialButton
import java.util.Locale
import styleable.StyleableAttributes
import theming.FactoryExtensions

/**
 * A button component that can be configured to have an icon on either side. It can also display
 * descriptive text along side its label text.
 */
open class FDButton : MaterialButton {
    /**
     * Passes the raw context on; the three-argument constructor applies the theme wrapper.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyleAttr = 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        FactoryExtensions.withTheme(context, "context", context, 2132017833),
        attrs,
        defStyleAttr,
    ) {
        var description: String? = null
        var leftIcon = 0
        var rightIcon = 0
        var topPadding = 0
        var bottomPadding = 0
        var descriptionTextAppearance = 0

        context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.BUTTON,
        ).apply {
            try {
                description = getString(0)
                leftIcon = getResourceId(4, 0)
                rightIcon = getResourceId(5, 0)
                descriptionTextAppearance = getResourceId(3, 0)
                topPadding = getDimensionPixelSize(2, 0)
                bottomPadding = getDimensionPixelSize(1, 0)
            } finally {
                recycle() // Ensure recycling even if an exception occurs
            }
        }
        // Only with a description: the label and the upper-cased description are joined by a
        // newline, and the span starts at the old text length, so it covers the newline and the
        // description. For example, label Pay and description now give Pay, a line break and NOW,
        // with the span over indices 3 to 7.
        description?.let {
            var spannablePrefix = text
            val spannableString = SpannableString("$spannablePrefix\n${it.uppercase(Locale.getDefault())}")

            spannableString.setSpan(
                TextAppearanceSpan(this.context, descriptionTextAppearance),
                text.length,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            text = spannableString
            // Vertical padding is overridden only in this case; without a description the style's
            // padding stays.
            updatePadding(top = topPadding, bottom = bottomPadding)
        }

        // Setting both icon attributes makes construction fail with IllegalStateException.
        if (leftIcon != 0 && rightIcon != 0) {
            throw IllegalStateException("Button cannot have both attributes iconLeft and iconRight")
        }

        // START and END gravity follow the layout direction, so the icon side mirrors in
        // right-to-left layouts. With neither attribute set, the icon stays as the style left it.
        if (leftIcon != 0) {
            this.iconGravity = MaterialButton.ICON_GRAVITY_START
            this.icon = Z1.a_2.getDrawable(this.context, leftIcon)
        } else if (rightIcon != 0) {
            this.iconGravity = MaterialButton.ICON_GRAVITY_END
            this.icon = Z1.a_2.getDrawable(this.context, rightIcon)
        }
    }
}
