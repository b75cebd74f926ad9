package com.cylanix.formation.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat as DialogHost
import app.ui.components.ViewAccessibilityDelegate
import app.views.Styleables
import com.cylanix.formation.views.R

/** Progress bar that takes its drawable from styled attributes, or a fixed drawable when the flat style is off. */
class FDProgressBar : ProgressBar {

    @DrawableRes
    private var drawableRes: Int

    private var customDrawableEnabled: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_ProgressBar,
        ),
        attrs,
        0,
    )

    /**
     * The suppression covers the Material drawable referenced below.
     */
    @SuppressLint("PrivateResource")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.Formation_ProgressBar,
        ),
        attrs,
        defStyle,
    ) {
        val styledAttributes = context.obtainStyledAttributes(attrs, Styleables.PROGRESS_BAR)
        try {
            // This falls back to 0 when progressBarDrawable is absent, and in that case the
            // drawable from the style is kept.
            drawableRes = styledAttributes.getResourceId(R.styleable.FDProgressBar_progressBarDrawable, 0)
            customDrawableEnabled = styledAttributes.getBoolean(R.styleable.FDProgressBar_flatStyle, true)
        } finally {
            styledAttributes.recycle()
        }

        // When flatStyle is false, the drawable read above is replaced with the Material
        // indeterminate horizontal drawable. The default, true, keeps progressBarDrawable.
        if (!customDrawableEnabled) {
            drawableRes = R.drawable.mtrl_progress_indeterminate_horizontal_drawable
        }

        if (drawableRes != 0) {
            progressDrawable =
                DialogHost.getDrawable(context, drawableRes)
        }
        ViewCompat.setAccessibilityDelegate(this, ViewAccessibilityDelegate(0, this))
    }
}
