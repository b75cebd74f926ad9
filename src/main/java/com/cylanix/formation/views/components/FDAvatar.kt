/*
 * Shows an avatar image inside a card. The constructor inflates a card holding an ImageView, then
 * reads a placeholder, an image and a size code from styled attributes. The avatar setter shows
 * the image or falls back to the placeholder, and the size setter resizes the card into a circle.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import bindings.AvatarBinding
import com.google.android.material.card.MaterialCardView
import styleable.StyleableAttributes
import theming.FactoryExtensions

class FDAvatar : LinearLayout {
    private val binding: AvatarBinding

    private var avatar: Int = 0
        set(value) {
            field = value
            // A value of 0 means no image, so the placeholder is shown instead.
            val resId = value.takeIf { it != 0 } ?: placeholderRes
            (binding.avatar as ImageView).setImageResource(resId)
        }

    private var placeholderRes: Int = 0
    private var size: Int = 1
        set(value) {
            field = value
            // Size codes 0 to 3 each pick a dimension resource; any other code uses the same
            // resource as the default code 1.
            val size = when (value) {
                0 -> 2131165382
                1 -> 2131165381
                2 -> 2131165380
                3 -> 2131165383
                else -> 2131165381
            }

            val dimension = resources.getDimensionPixelSize(size)

            (binding.card as MaterialCardView).apply {

                // layoutParams is non-null because the card was inflated with this view as parent.
                // Width and height get the same value, so the card is square.
                layoutParams = layoutParams.apply {
                    width = dimension
                    height = dimension
                }
                // A radius of half the side turns the square into a circle; for example, 96 px
                // gives a radius of 48.
                radius = dimension / 2f
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : this(
        FactoryExtensions.withTheme(context, "context", context, 2132017825),
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        FactoryExtensions.withTheme(context, "context", context, 2132017825),
        attrs,
        defStyleAttr,
    ) {
        val root = LayoutInflater.from(context).inflate(2131558560, this, false)
        addView(root)
        val avatarView = E4.e_2.q(2131362678, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(2131362678)
            )
        binding = AvatarBinding(root as MaterialCardView, 13, avatarView, false)

        context.obtainStyledAttributes(attrs, StyleableAttributes.AVATAR).apply {
            try {
                // placeholderRes is read first so that the avatar setter on the next line can fall
                // back to it.
                placeholderRes = getResourceId(2, placeholderRes)
                avatar = getResourceId(0, avatar)
                // getInt keeps 1 when the attribute is absent, but the setter runs either way, so
                // the card is always sized.
                size = getInt(3, size)
            } finally {
                recycle() // Ensure recycling even if an exception occurs
            }
        }
    }

}
