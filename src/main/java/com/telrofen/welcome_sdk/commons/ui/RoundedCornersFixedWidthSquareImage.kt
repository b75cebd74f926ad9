package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image (a captured ID photo or selfie on the result screens) drawn as a square whose side is
 * the width the layout gives it, clipped to rounded corners of [cornerRadius] pixels.
 */
open class RoundedCornersFixedWidthSquareImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = CORNER_RADIUS_DP * resources.displayMetrics.density
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width decides; the height always follows it.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    private companion object {
        const val CORNER_RADIUS_DP = 8f
    }
}
