/*
 * Builds a selectable pill by inflating layout_pill and binding its root, card, icon, label and
 * badge, then reads the label, icon, badge text, colours and enabled state from attributes.
 * Selection lives in the view's own isSelected flag. toggleSelected flips that flag and notifies
 * onStateChangeListener, and the saved-state methods carry it across recreation. Clicks go to the
 * inflated root rather than to this view. setLabelTextAppearance colours the label with whatever
 * contentColors holds, so calling it after setStyle makes the label match the icon tint.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import app.ui.components.InboxCallback
import app.views.PillBinding
import app.views.Styleables
import bindings.ViewLookup as ViewBindings
import com.cylanix.formation.views.R
import com.google.android.material.card.MaterialCardView

/** Selectable pill with a label, an optional icon and a badge. */
class FDPill : LinearLayout {

    private val binding: PillBinding

    /**
     * Kept so that the label can be coloured later; the icon is tinted as soon as the value is
     * assigned.
     */
    private var contentColors: ColorStateList? = null

    /**
     * -1 is the no-icon marker, shared with the attribute default and the icon setter.
     */
    private var iconResId: Int = -1

    var onStateChangeListener: ((selected: Boolean) -> Unit)? = null

    private var backgroundColors: ColorStateList?
        get() = (binding.card as MaterialCardView).cardBackgroundColor
        set(value) {
            (binding.card as MaterialCardView).setCardBackgroundColor(value)
        }

    /**
     * The inner root, card, label and badge get the flag before super, so their state-based
     * colours change together with the pill.
     */
    override fun setEnabled(enabled: Boolean) {
        (binding.root as LinearLayout).isEnabled = enabled
        (binding.card as MaterialCardView).isEnabled = enabled
        (binding.label as TextView).isEnabled = enabled
        (binding.badge as FDBadge).isEnabled = enabled

        super.setEnabled(enabled)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, R.style.Formation_Pill),
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ContextThemeWrapper(context, R.style.Formation_Pill),
        attrs,
        defStyle,
    ) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_pill, this, false)
        addView(contentView)

        val badge = ViewBindings.findChildViewById(R.id.pill_badge, contentView) as FDBadge?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.pill_badge),
            )
        val card = ViewBindings.findChildViewById(R.id.pill_card, contentView) as MaterialCardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.pill_card),
            )
        val rootLayout = contentView as LinearLayout
        val iconView = ViewBindings.findChildViewById(R.id.pill_icon, contentView) as FDIcon?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.pill_icon),
            )
        val labelView = ViewBindings.findChildViewById(R.id.pill_label, contentView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.pill_label),
            )
        binding = PillBinding(rootLayout, badge, card, rootLayout, iconView, labelView, 2)

        val styledAttributes = context.obtainStyledAttributes(attrs, Styleables.PILL)
        try {
            // These assignments go through the property setters further down, which use binding,
            // so binding must be built first.
            label = styledAttributes.getString(R.styleable.FDPill_pillText) ?: ""
            // An absent icon attribute gives -1, which the icon setter turns into a hidden icon.
            icon = styledAttributes.getResourceId(R.styleable.FDPill_icon, -1)
            badgeText = styledAttributes.getString(R.styleable.FDPill_badgeLabel) ?: ""

            backgroundColors = styledAttributes.getColorStateList(R.styleable.FDPill_colorBackground)

            contentColors = styledAttributes.getColorStateList(R.styleable.FDPill_colorContent)
            // The content colours tint the icon at inflation and again in setStyle.
            iconView.imageTintList = contentColors

            // When the attribute is absent, enabled defaults to true. With null attrs the pill
            // starts enabled.
            isEnabled = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "enabled",
                true,
            ) ?: true
        } finally {
            styledAttributes.recycle()
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // The super state is wrapped together with isSelected in InboxCallback, so the selection
        // survives recreation.
        return InboxCallback(superState, isSelected)
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type is passed to super untouched, and the selection keeps its current
        // value.
        if (state is InboxCallback) {
            super.onRestoreInstanceState(state.superState)
            isSelected = state.selected
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /** Saves only this view's own state, not the state of its children. */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Every pill inflates the same layout_pill ids, so if the children froze their own state,
        // entries from several pills would share keys in the container.
        dispatchFreezeSelfOnly(container)
    }

    /** Restores only this view's own state, not the state of its children. */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /** Text shown in the badge. */
    var badgeText: String
        get() = (binding.badge as FDBadge).text
        set(value) {
            (binding.badge as FDBadge).text = value
        }

    /** A Drawable resource shown as the icon.
     * The icon is hidden when the resource is negative. */
    @get:DrawableRes
    @setparam:DrawableRes
    var icon: Int
        get() = iconResId
        set(value) {
            iconResId = value
            // 0 counts as a resource here, so only negative values hide the icon.
            if (value >= 0) {
                (binding.icon as FDIcon).setImageResource(value)
                (binding.icon as FDIcon).isVisible = true
            } else {
                (binding.icon as FDIcon).isVisible = false
            }
        }

    /** The Text that appears within the Pill. */
    var label: String
        get() = (binding.label as TextView).text.toString()
        set(value) {
            (binding.label as TextView).text = value
        }

    /** onClickEventListener that listens to click on the root view container and not the pill itself. */
    override fun setOnClickListener(l: OnClickListener?) {
        (binding.root as LinearLayout).setOnClickListener(l)
    }

    /** callback invoked when the selected state is toggled, with its new [Boolean] isSelected state.*/
    fun setOnPillStateChangeListener(l: (selected: Boolean) -> Unit) {
        this.onStateChangeListener = l
    }

    /** Call this to toggle the Pill's selected state. */
    fun toggleSelected() {
        // The listener gets the new value after it is stored; assigning isSelected directly does
        // not notify it.
        isSelected = !isSelected
        onStateChangeListener?.invoke(isSelected)
    }

    /**
     * The colour fields and the icon tint change here. The label picks up contentColors in
     * setLabelTextAppearance.
     */
    internal fun setStyle(@StyleRes pillColorsStyleResId: Int) {
        // Reads the two colour attributes from a style resource instead of layout attributes and
        // replaces both colour fields; an attribute the style leaves out becomes null.
        val styledAttributes = context.obtainStyledAttributes(pillColorsStyleResId, Styleables.PILL)
        try {
            backgroundColors = styledAttributes.getColorStateList(R.styleable.FDPill_colorBackground)
            contentColors = styledAttributes.getColorStateList(R.styleable.FDPill_colorContent)
            (binding.icon as FDIcon).imageTintList = contentColors
        } finally {
            styledAttributes.recycle()
        }
    }

    fun setIconLayout(trailingPadding: Int) {
        (binding.icon as FDIcon).layoutParams =
            ((binding.icon as FDIcon).layoutParams as LinearLayout.LayoutParams).apply {
                // Only the right margin takes the padding; the other three margins are reset to 0.
                setMargins(0, 0, trailingPadding, 0)
            }
    }

    fun setBadgeLayout(leadingPadding: Int) {
        (binding.badge as FDBadge).layoutParams =
            ((binding.badge as FDBadge).layoutParams as LinearLayout.LayoutParams).apply {
                // Only the left margin takes the padding; the other three margins are reset to 0.
                setMargins(leadingPadding, 0, 0, 0)
            }
    }

    /**
     * setTextAppearance can set its own text colour, so the content colours are applied after it
     * to take precedence.
     */
    internal fun setLabelTextAppearance(@StyleRes textAppearanceResId: Int) {
        (binding.label as TextView).setTextAppearance(textAppearanceResId)
        (binding.label as TextView).setTextColor(contentColors)
    }

    fun setContainerLayout(horizontalPadding: Int) {
        (binding.card as MaterialCardView).apply {
            // Only the horizontal content padding changes; the card's current top and bottom
            // padding values are passed back in.
            setContentPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }
    }
}
