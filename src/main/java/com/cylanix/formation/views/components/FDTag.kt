package com.cylanix.formation.views.components

import dimens.dpToPx
import androidx.core.content.ContextCompat as DialogHost
import themes.contextThemeWrapper
import androidx.core.widget.TextViewCompat as EventSink

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.google.android.material.textview.MaterialTextView

/**
 * Represents a styled view component designed as a Tag.
 * This component inherits from MaterialTextView and manages its appearance
 * through XML attributes.
 *
 * It does not impose semantics on what the icon or color represents; instead, it
 * provides the structure to display an icon (or hide it) and apply the set colors.
 */
open class FDTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : MaterialTextView(
        // Wraps the context with the tag's theme.
        context.contextThemeWrapper(2132017958),
        attrs,
        defStyleAttr,
    ) {
    init {
        var colorsSet: Boolean
        var iconRes: Int
        var strokeColor: Int
        var backgroundColor: Int
        var textColor: Int

        // Read attributes from the XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FDTag)
        try {
            colorsSet = typedArray.getBoolean(1, true)
            iconRes = typedArray.getResourceId(0, 0)
            // Colors are read with getInt, so these attributes hold color values rather than
            // resource ids. Each is 0 when absent.
            strokeColor = typedArray.getInt(3, 0)
            backgroundColor = typedArray.getInt(2, 0)
            textColor = typedArray.getInt(4, 0)
        } finally {
            typedArray.recycle()
        }

        // Define the embedded drawable, which is a rounded rectangle background
        // that the tag component itself will use.
        (DialogHost.getDrawable(this.context, 2131231961) as GradientDrawable).also {
            // Mutated before the color changes so they stay on this instance and do not reach the
            // state shared by other drawables loaded from the same resource.
            it.mutate()
            it.setColor(backgroundColor)
            if (strokeColor != 0) {
                it.setStroke(1.dpToPx(this), strokeColor)
            } else {
                // A stroke color of 0 means no border. The zero-width stroke clears any stroke the
                // shape resource defines.
                it.setStroke(0, backgroundColor)
            }
            background = it
        }

        // Apply iconRes drawable from resource to custom drawable
        if (iconRes != 0) {
            setCustomIcon(iconRes)
        }

        // Hide compound drawables when the icon is turned off
        if (!colorsSet) {
            // Runs after the icon is set, so turning the flag off clears the icon even when an
            // icon resource was given.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Runs last so the icon set above also gets the text color tint.
        setColors(textColor)
    }

    /**
     * Applies the colors to the tag widget.
     * This function sets both the text color and the tint for any attached icon drawables
     * (compound drawables).
     *
     * @param textColor The **Color Int** for the text.
     */
    internal fun setColors(
        @ColorInt textColor: Int,
    ) {
        setTextColor(textColor)
        EventSink.setCompoundDrawableTintList(this, ColorStateList.valueOf(textColor))
    }

    /**
     * Applies a custom icon drawable and adjusts its size and padding.
     *
     * It loads the given icon, scales it to exactly 12dp, and displays it at the
     * start of the tag component.
     *
     * @param iconRes The drawable resource for the custom icon
     */
    internal fun setCustomIcon(
        @DrawableRes iconRes: Int,
    ) {
        // Throws if the resource cannot be loaded as a drawable.
        DialogHost.getDrawable(context, iconRes)!!.also {
            // The icon is rasterized at 12dp, for example 36px at density 3.0, so the drawable's
            // own intrinsic size no longer matters.
            val iconSize = 12.dpToPx(this)
            val bitmap =
                Bitmap
                    .createBitmap(
                        iconSize,
                        iconSize,
                        Bitmap.Config.ARGB_8888,
                    ).also { drawableBitmap ->
                        it.setBounds(0, 0, iconSize, iconSize)
                        it.draw(Canvas(drawableBitmap))
                    }

            setCompoundDrawablesRelativeWithIntrinsicBounds(BitmapDrawable(resources, bitmap), null, null, null)
        }

        // Add spacing between compound drawable and text label
        compoundDrawablePadding = 4.dpToPx(this)
        gravity = Gravity.CENTER_VERTICAL
    }
}
