/*
 * Keeps an image view at a fixed width-to-height ratio chosen once from the imageStyle attribute.
 * The constructor maps the style to a ratio, and onMeasure derives the height from the width the
 * parent allowed.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import app.views.Styleables
import com.cylanix.formation.views.R

/** Image whose height follows its measured width and the aspect ratio picked by the image style. */
class FDImage : AppCompatImageView {

    private val aspectRatio: Float

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_Image,
        ),
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.Formation_Image,
        ),
        attrs,
        defStyle,
    ) {
        val imageStyle: Int

        val styledAttributes = context.obtainStyledAttributes(attrs, Styleables.IMAGE)
        try {
            imageStyle = styledAttributes.getInt(R.styleable.FDImage_imageStyle, 0)
        } finally {
            styledAttributes.recycle()
        }

        // Styles 1, 2 and 3 give ratios of 2, 3.5 and 16/9; any other value, including the default
        // 0, gives a square.
        aspectRatio = when (imageStyle) {
            1 -> 2f
            2 -> 3.5f
            3 -> 16f / 9f
            else -> 1f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height from the measure spec is ignored. A measured width of 350px gives 175px for
        // style 1, and 350 / 1.777... = 196.875, truncated to 196px, for style 3.
        setMeasuredDimension(
            measuredWidth,
            (measuredWidth / aspectRatio).toInt(),
        )
    }
}
