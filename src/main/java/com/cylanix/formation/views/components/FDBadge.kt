package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch3.BadgeBinding
import styleable.StyleableAttributes
import theming.FactoryExtensions

/**
 * Text badge whose text and background colours switch with the enabled state; empty text hides it.
 */
class FDBadge : LinearLayout {
    private val binding: BadgeBinding

    // Colours used while enabled
    private var defaultTextColor = 0
    private var enabledBackgroundTint = 0

    // Colours used while disabled
    private var disabledTextColor = 0
    private var disabledBackgroundTint = 0

    var text: String
        get() = (binding.text as TextView).text.toString()
        set(value) {
            (binding.text as TextView).text = value
            // Empty text hides the whole badge, not just the text view.
            visibility = if (value.isEmpty()) GONE else VISIBLE
        }

    val badgeText: CharSequence
        get() = (binding.text as TextView).text

    constructor(context: Context, attrs: AttributeSet?) : this(
        FactoryExtensions.withTheme(context, "context", context, 2132017826),
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        FactoryExtensions.withTheme(context, "context", context, 2132017826),
        attrs,
        defStyleAttr,
    ) {
        val root = LayoutInflater.from(context).inflate(2131558561, this, false)
        addView(root)
        val textView = E4.e_2.q(2131362053, root) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(2131362053)
            )
        binding = BadgeBinding(root as LinearLayout, 13, textView, false)

        context.obtainStyledAttributes(attrs, StyleableAttributes.BADGE).apply {
            try {
                text = getString(3) ?: ""
                // Each colour defaults to a theme attribute when the badge attribute is absent.
                enabledBackgroundTint =
                    getResourceId(0, resolveThemeAttr(R.attr.fdBadgeBackgroundTint))
                disabledTextColor =
                    getResourceId(2, resolveThemeAttr(R.attr.fdBadgeTextColorDisabled))
                disabledBackgroundTint =
                    getResourceId(1, resolveThemeAttr(R.attr.fdBadgeBackgroundTintDisabled))
            } finally {
                recycle() // Ensure recycling even if an exception occurs
            }
        }

        // Text colour comes from the standard android:textColor attribute. A theme attribute is
        // used when it is unset.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor)).apply {
            try {
                val textColor = getResourceId(0, 0)
                defaultTextColor = if (textColor != 0) {
                    textColor
                } else {
                    resolveThemeAttr(R.attr.fdBadgeTextColor)
                }
            } finally {
                recycle()
            }
        }

        // With no attrs the badge is enabled. Going through the setEnabled override already
        // applies the colours.
        this.isEnabled = attrs?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true) ?: true
        setColors(isEnabled)
    }

    private fun setColors(isEnabled: Boolean) {
        // Update text color and background when enabled/disabled
        setTextColor(if (isEnabled) defaultTextColor else disabledTextColor)
        setBackgroundTint(if (isEnabled) enabledBackgroundTint else disabledBackgroundTint)
    }

    /**
     * The badge's tab state (FDTabLayout sets it as its tab is selected or not): on the selected
     * tab (Actual) it takes its enabled colours, on the others (Normal) its disabled ones, muted;
     * a disabled badge keeps its disabled colours.
     */
    fun setStateType(stateType: StateType) {
        setColors(isEnabled && stateType == StateType.Actual)
    }

    fun resolveThemeAttr(attrRes: Int): Int {
        val typedValue = TypedValue()
        // Gives the resource id behind the theme attribute. It is 0 when the attribute is missing,
        // and the colour setters then ignore it.
        return if (context.theme.resolveAttribute(attrRes, typedValue, true)) {
            typedValue.resourceId
        } else {
            0
        }
    }

    /**
     * 0 keeps the current tint.
     */
    fun setBackgroundTint(colorRes: Int) {
        // Tint the background of the badge text
        if (colorRes != 0) {
            (binding.text as TextView).backgroundTintList = Z1.a_2.getColorStateList(context, colorRes)
        }
    }

    fun setTextColor(colorRes: Int) {
        // Set the color of the badge text
        if (colorRes != 0) {
            (binding.text as TextView).setTextColor(Z1.a_2.getColorStateList(context, colorRes))
        }
    }

    // Propagates the enabled state to the text and its colours
    override fun setEnabled(enabled: Boolean) {
        (binding.text as TextView).isEnabled = enabled
        // Colours change before super.setEnabled, matching the text view's new enabled state.
        setColors(enabled)
        super.setEnabled(enabled)
    }
}
