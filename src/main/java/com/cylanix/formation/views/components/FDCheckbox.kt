/*
 * Shows a MaterialCheckBox whose button background and icon are chosen from styled drawable
 * resources by check state and enabled state, with an optional upper-cased second line of label
 * text. Init reads the drawable IDs, applies the current state once through setCheckState, then
 * registers a listener so every later state change runs the same method.
 */
package com.cylanix.formation.views.components

import Z1.a_2
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.annotation.DrawableRes
import com.cylanix.formation.R
import com.google.android.material.checkbox.MaterialCheckBox
import extensions.drawable
import java.util.Locale

class FDCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCheckBox(
    ContextThemeWrapper(
        context,
        2132017857
    ), attrs, defStyleAttr
) {

    @DrawableRes
    private val uncheckedDrawableRes: Int

    @DrawableRes
    private val checkedDrawableRes: Int

    /**
     * Background used in every check state while the box is disabled.
     */
    @DrawableRes
    private val disabledDrawableRes: Int

    /**
     * Icon drawn over the checked background while the state is indeterminate.
     */
    @DrawableRes
    private val indeterminateIconRes: Int

    @DrawableRes
    private val checkedIconRes: Int

    init {
        // Material theme tinting and the icon tint are turned off, so the configured drawables
        // keep their own colors.
        isUseMaterialThemeColors = false
        buttonIconTintList = null

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FDCheckbox)
        try {
            val secondaryLabel = attributes.getString(5)
            val secondaryLabelAppearanceRes = attributes.getResourceId(6, 0)
            val secondaryLabelColorRes = attributes.getResourceId(7, 0)

            // Each drawable ID falls back to a fixed resource when its attribute is missing.
            uncheckedDrawableRes = attributes.getResourceId(2, 2131231079)
            checkedDrawableRes = attributes.getResourceId(1, 2131231075)
            disabledDrawableRes = attributes.getResourceId(0, 2131231071)
            checkedIconRes = attributes.getResourceId(3, 2131231067)
            indeterminateIconRes = attributes.getResourceId(4, 2131231540)

            // Applies the starting state now, because the listener added below only fires on
            // changes; it must run after the five fields above are set.
            setCheckState(checkedState)

            // Appends the upper-cased secondary label on a new line, styled separately
            secondaryLabel?.let {
                // For text "Accept" and secondary label "terms", this gives "Accept\nTERMS"; both
                // spans run from index 6, the newline, to 12, so only the second line is restyled.
                val labelText = "$text\n${it.uppercase(Locale.getDefault())}"
                val spannableLabel = SpannableString(labelText)
                spannableLabel.setSpan(
                    TextAppearanceSpan(this.context, secondaryLabelAppearanceRes),
                    text.length,
                    labelText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableLabel.setSpan(
                    ForegroundColorSpan(
                        if (isEnabled && secondaryLabelColorRes != 0) {
                            a_2.getColor(this.context, secondaryLabelColorRes)
                        } else {
                            currentTextColor
                        }
                    ),
                    text.length,
                    labelText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                text = spannableLabel
            }
        } finally {
            attributes.recycle()
        }

        addOnCheckedStateChangedListener { _, state ->
            setCheckState(state)
        }
    }

    private fun setCheckState(state: Int) {
        // Checked and indeterminate share the checked background and differ only in the icon, and
        // unchecked has no icon. isEnabled is read on every call, so a disabled box shows
        // disabledDrawableRes in any state.
        when (state) {
            MaterialCheckBox.STATE_CHECKED -> {
                setButtonIconDrawable(context.drawable(checkedIconRes))
                setButtonDrawable(
                    context.drawable(
                        if (isEnabled) {
                            checkedDrawableRes
                        } else {
                            disabledDrawableRes
                        }
                    )
                )
            }
            MaterialCheckBox.STATE_INDETERMINATE -> {
                setButtonIconDrawable(context.drawable(indeterminateIconRes))
                setButtonDrawable(
                    context.drawable(
                        if (isEnabled) {
                            checkedDrawableRes
                        } else {
                            disabledDrawableRes
                        }
                    )
                )
            }
            MaterialCheckBox.STATE_UNCHECKED -> {
                setButtonIconDrawable(null)
                setButtonDrawable(
                    context.drawable(
                        if (isEnabled) {
                            uncheckedDrawableRes
                        } else {
                            disabledDrawableRes
                        }
                    )
                )
            }
        }
    }
}
