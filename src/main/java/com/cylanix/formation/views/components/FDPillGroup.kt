/*
 * Lays out FDPills in a horizontally scrolling row and tracks which of them are selected. The
 * constructor inflates layout_pill_group. Its inner LinearLayout receives every addView call
 * except the one for the inflated HorizontalScrollView itself, so pills declared inside this view
 * in XML land in the row. On each changed layout, the row's children get spacing, and every FDPill
 * gets its click handler, style, text appearance, enabled state and paddings. Clicks update each
 * pill's selected flag and the selectedPills list, and every select or deselect reports that list
 * to the group listener.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.core.view.children
import bindings.PillGroupBinding as DispatchAdapter
import app.views.Styleables
import bindings.ViewLookup as ViewBindings
import com.cylanix.formation.views.R

/** Horizontally scrolling group of [FDPill]s that keeps track of the selected pills. */
class FDPillGroup : HorizontalScrollView {

    private val binding: DispatchAdapter

    /**
     * The list keeps selection order; in single selection mode, index 0 is the one selected pill.
     */
    private var selectedPills: MutableList<FDPill> = mutableListOf()

    private var onChangedListener: ((selectedPills: List<FDPill>) -> Unit)? = null

    private var singleSelection: Boolean = true
    var selectionRequired: Boolean = false
        set(value) {
            // Changing the mode drops the tracked selection but leaves each pill's own selected
            // flag as it is.
            selectedPills.clear()
            field = value
        }

    @StyleRes
    private val pillStyleRes: Int

    @StyleRes
    private val pillLabelAppearanceRes: Int

    @Px
    private val pillHorizontalPadding: Int

    @Px
    private val badgeLeadingPadding: Int

    @Px
    private val iconTrailingPadding: Int

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_PillGroup,
        ),
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.Formation_PillGroup,
        ),
        attrs,
        defStyle,
    ) {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_pill_group, this, false)
        addView(contentView)

        val container = ViewBindings.findChildViewById(R.id.pill_group_container, contentView) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    contentView.resources.getResourceName(R.id.pill_group_container),
            )
        binding = DispatchAdapter(13, contentView as HorizontalScrollView, container)

        val styledAttributes = context.obtainStyledAttributes(attrs, Styleables.PILL_GROUP)
        try {
            // singleSelection goes through setSingleSelection and selectionRequired goes through
            // its setter, and each of them also clears selectedPills.
            setSingleSelection(styledAttributes.getBoolean(R.styleable.FDPillGroup_singleSelection, true))
            selectionRequired = styledAttributes.getBoolean(R.styleable.FDPillGroup_selectionRequired, false)
            pillStyleRes = styledAttributes.getResourceId(R.styleable.FDPillGroup_styleRes, 0)
            pillLabelAppearanceRes = styledAttributes.getResourceId(R.styleable.FDPillGroup_pillLabelAppearance, 0)

            pillHorizontalPadding =
                styledAttributes.getDimension(R.styleable.FDPillGroup_pillHorizontalPadding, 0f).toInt()
            iconTrailingPadding =
                styledAttributes.getDimension(R.styleable.FDPillGroup_iconTrailingPadding, 0f).toInt()
            badgeLeadingPadding =
                styledAttributes.getDimension(R.styleable.FDPillGroup_badgeLeadingPadding, 0f).toInt()

            isEnabled = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "enabled",
                true,
            ) ?: true
        } finally {
            styledAttributes.recycle()
        }

        // Applies the same dp16 padding on all four sides, replacing any padding that came from
        // attributes.
        val dp16 = this.context.resources.getDimensionPixelSize(R.dimen.dp16)

        setPadding(dp16, dp16, dp16, dp16)
    }

    override fun addView(child: View) {
        // The constructor adds the inflated HorizontalScrollView before binding exists, so that
        // view must reach super without touching linearLayout; every other view goes into the
        // inner row.
        if (child is HorizontalScrollView) {
            super.addView(child)
        } else {
            linearLayout.addView(child)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is HorizontalScrollView) {
            super.addView(child, index, params)
        } else {
            linearLayout.addView(child, index, params)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        if (child is HorizontalScrollView) {
            super.addView(child, params)
        } else {
            linearLayout.addView(child, params)
        }
    }

    override fun addView(child: View, index: Int) {
        if (child is HorizontalScrollView) {
            super.addView(child, index)
        } else {
            linearLayout.addView(child, index)
        }
    }

    private val linearLayout: LinearLayout
        get() {
            return binding.secondary as LinearLayout
        }

    fun setOnPillGroupChangedListener(l: (selectedPills: List<FDPill>) -> Unit) {
        onChangedListener = l
    }

    fun setSingleSelection(value: Boolean) {
        selectedPills.clear()
        singleSelection = value
    }

    /**
     * The listener receives the same list object that the group keeps changing, not a copy.
     */
    private fun setSelectedPills(newValue: MutableList<FDPill>) {
        selectedPills = newValue
        onChangedListener?.invoke(newValue)
    }

    private fun selectPill(pill: FDPill) {
        pill.isSelected = true
        pill.onStateChangeListener?.invoke(true)
        // apply mutates selectedPills in place and returns it, so updatedList is the tracked list
        // itself.
        val updatedList = selectedPills.apply { add(pill) }
        setSelectedPills(updatedList)
    }

    private fun deselectPill(pill: FDPill) {
        pill.isSelected = false
        pill.onStateChangeListener?.invoke(false)
        val updatedList = selectedPills.apply { remove(pill) }
        setSelectedPills(updatedList)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Listeners, styles and spacing are reapplied only when this view's bounds changed.
        if (changed) {
            val childCount = linearLayout.childCount
            val expectedSpacing =
                context.resources.getDimensionPixelSize(R.dimen.dp8)

            // Apply the spacing between all the pills (except the first one)
            for (index in DEFAULT_INDEX + 1 until childCount) {
                val child = linearLayout.getChildAt(index)
                child.layoutParams = (
                    child.layoutParams
                        as LinearLayout.LayoutParams
                    ).apply {
                    // Each child after the first gets the dp8 left margin; the margins on the
                    // other sides are reset to 0.
                    setMargins(expectedSpacing, 0, 0, 0)
                }
            }

            for (pill in linearLayout.children) {
                if (pill is FDPill) {
                    pill.setOnClickListener(
                        OnClickListener {
                            // With a required single selection, clicking the pill that is already
                            // selected does nothing, so it cannot be turned off.
                            if (selectionRequired && singleSelection && selectedPills.firstOrNull() == pill) return@OnClickListener
                            // With a required selection and nothing tracked, the clicked pill is
                            // set selected rather than toggled, so this click cannot leave it
                            // unselected.
                            if (selectionRequired && selectedPills.isEmpty()) {
                                pill.isSelected = true
                            } else pill.toggleSelected()

                            val selected = pill.isSelected

                            // Example with A selected and B clicked: B toggles on, selectPill(B)
                            // makes the list [A, B], then A differs from B so deselectPill(A)
                            // leaves [B]. Clicking B again without a required selection toggles it
                            // off, skips selectPill and deselects B, leaving an empty list.
                            if (singleSelection) {
                                if (selectedPills.isNotEmpty()) {
                                    val prevSelected = selectedPills[DEFAULT_INDEX]
                                    // skip if pill always selected
                                    if (selectionRequired && prevSelected == pill) return@OnClickListener
                                    if (selected) selectPill(pill)
                                    if (prevSelected != pill || !selected) deselectPill(prevSelected)
                                } else {
                                    if (selected) selectPill(pill)
                                }
                            } else {
                                // In multiple selection mode, the clicked pill is just added or
                                // removed, and the others are left as they are.
                                if (selected) {
                                    selectPill(pill)
                                } else {
                                    deselectPill(pill)
                                }
                            }
                        },
                    )

                    // setStyle runs before setLabelTextAppearance so that the label takes the
                    // content colours just loaded from pillStyleRes.
                    pill.setStyle(pillStyleRes)
                    pill.setLabelTextAppearance(pillLabelAppearanceRes)

                    // Pills copy the group's enabled state at layout time.
                    pill.isEnabled = isEnabled
                    pill.setIconLayout(iconTrailingPadding)
                    pill.setBadgeLayout(badgeLeadingPadding) // Badge Label View Layout
                    pill.setContainerLayout(pillHorizontalPadding) // Background M3 Card Padding
                }
            }
        }
    }

    companion object {
        /**
         * Index of the first pill in the row, and of the single selection in selectedPills.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
