/*
 * An expandable section view. The constructor inflates a layout, gathers its required children
 * into a binding, reads styled attributes into fields and then applies them to the heading,
 * content, icons and text. Once the binding exists, every addView overload sends children into the
 * content container, so children declared inside the accordion end up in the collapsible area.
 * Clicking the heading container flips expanded, whose setter shows or animates the content, calls
 * the registered listener, swaps the trailing icon and updates the accessibility state
 * description. The expanded flag survives instance-state saving, and going GONE collapses the
 * view.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcelable
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.telemetry.AccordionBinding
import app.ui.components.AccordionSavedState
import app.ui.components.ExpandableLinearLayout
import styleable.StyleableAttributes
import theming.FactoryExtensions

class FDAccordion : ExpandableLinearLayout {

    /**
     * Passes the theme-wrapped context and no default style attribute on to the three-argument
     * constructor, which does all the set-up.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        FactoryExtensions.withTheme(context, "context", context, 2132017824),
        attrs = attrs,
        defStyleAttr = 0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        FactoryExtensions.withTheme(context, "context", context, 2132017824),
        attrs,
        defStyleAttr,
    ) {
        // The root is inflated with this view as parent but not attached. When it is added here,
        // _binding is still null, so the addView override hands it to the superclass rather than
        // to the content container.
        val root = LayoutInflater.from(context).inflate(2131558559, this, false)
        addView(root)

        // Fails with the resource name of a required child view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each required child is looked up in the inflated root. A null result ends construction
        // with a NullPointerException that names the missing resource.
        val contentContainer = E4.e_2.q(2131362389, root) as LinearLayout? ?: missingView(2131362389)
        val footer = E4.e_2.q(2131362601, root) as LinearLayout? ?: missingView(2131362601)
        val headingContainer = E4.e_2.q(2131362644, root) as LinearLayout? ?: missingView(2131362644)
        val labelView = E4.e_2.q(2131362776, root) as TextView? ?: missingView(2131362776)
        val leadingIconView = E4.e_2.q(2131362810, root) as FDIcon? ?: missingView(2131362810)
        val rootLayout = root as LinearLayout
        val subtextView = E4.e_2.q(2131363234, root) as TextView? ?: missingView(2131363234)
        val trailingIconView = E4.e_2.q(2131363362, root) as FDIcon? ?: missingView(2131363362)
        // From this assignment on, binding stops throwing and every addView overload redirects
        // children into the content container.
        _binding = AccordionBinding(
            rootLayout,
            contentContainer,
            footer,
            headingContainer,
            labelView,
            leadingIconView,
            rootLayout,
            subtextView,
            trailingIconView,
        )

        // Missing attributes default to empty text, resource ID 0 and dimension 0. The label,
        // subtext and leadingIcon setters treat these as hidden, and leadingIconTint treats 0 as
        // no tint.
        context.obtainStyledAttributes(attrs, StyleableAttributes.ACCORDION).apply {
            try {
                // These assignments already update the views, so an absent label hides its
                // TextView. Subtext takes the non-animated path here because textReady is still
                // false.
                label = getString(9) ?: ""
                subtext = getString(17) ?: ""
                contentPadding = getDimension(1, 0f).toInt()
                leadingIcon = getResourceId(12, 0)
                leadingIconTint = getResourceId(14, 0)
                // This is read from the android namespace rather than from the typed array, and a
                // null attribute set counts as enabled. It has to come after the binding is
                // assigned, because the overridden setEnabled uses binding.
                isEnabled = (attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android",
                    "enabled",
                    true,
                )) ?: true
                headingLayoutBackground = getResourceId(15, 0)
                headingPadding = getDimension(16, 0f).toInt()
                headingBackground = getResourceId(3, 0)
                headingPaddingStart = getDimension(6, 0f).toInt()
                headingPaddingEnd = getDimension(5, 0f).toInt()
                headingPaddingTop = getDimension(7, 0f).toInt()
                headingPaddingBottom = getDimension(4, 0f).toInt()
                leadingIconMarginEnd = getDimension(13, 0f).toInt()
                labelTextAppearance = getResourceId(10, 0)
                labelTextColor = getResourceId(11, 0)
                subtextTextAppearance = getResourceId(18, 0)
                subtextTextColor = getResourceId(19, 0)
                trailingMarginStart = getDimension(21, 0f).toInt()
                trailingMarginEnd = getDimension(20, 0f).toInt()
                collapsedStateIcon = getResourceId(0, 0)
                expandedStateIcon = getResourceId(2, 0)
                trailingIconTint = getResourceId(22, 0)
                // Only the flag is stored here. It takes effect further down in this constructor
                // and in setOnAccordionStateChangeListener.
                notifyOnListenerSet = getBoolean(8, false)
            } finally {
                recycle() // Ensure recycling even if an exception occurs
            }
        }

        // The heading layout gets one padding value on all four sides, while the heading container
        // below gets separate values per side.
        binding.headingLayout.setBackgroundResource(headingLayoutBackground)
        binding.headingLayout.setPadding(headingPadding, headingPadding, headingPadding, headingPadding)

        // Listener to update state when header is clicked
        binding.headingContainer.setOnClickListener {
            // The toggle goes through the expanded setter, so a click also notifies the listener
            // and updates the icon and the state description.
            expanded = !expanded
        }

        binding.headingContainer.setBackgroundResource(headingBackground)
        binding.headingContainer.setPadding(
            headingPaddingStart,
            headingPaddingTop,
            headingPaddingEnd,
            headingPaddingBottom
        )
        // The content container copies this view's gravity as it stands once the superclass
        // constructor has run.
        binding.contentContainer.gravity = this.gravity
        binding.contentContainer.setPadding(contentPadding, contentPadding, contentPadding, contentPadding)

        if (notifyOnListenerSet) {
            // forces animation not to happen on initial set up
            isContentVisible = false
            // With isContentVisible false, the setter takes its non-animated branch: it makes the
            // content visible and sets isContentVisible back to true. No listener is registered
            // yet, so none is called.
            expanded = true
        }
        // Set up layout for leading icon
        val leadingIconLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, leadingIconMarginEnd, 0)
        }

        // A width of 0 with weight 1 gives the trailing icon the leftover space along the parent's
        // orientation instead of its own size.
        val trailingIconLayoutParams = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1f
        ).apply {
            setMargins(trailingMarginStart, 0, trailingMarginEnd, 0)
        }

        binding.leadingIcon.layoutParams = leadingIconLayoutParams

        binding.trailingIcon.layoutParams = trailingIconLayoutParams

        // This runs after both state-icon IDs have been read. It reflects the initial state, which
        // is already true when notifyOnListenerSet forced expansion above.
        setTrailingIcon(expanded)

        o2.i_2.u(binding.label, labelTextAppearance)
        binding.label.setTextColor(Z1.a_2.getColorStateList(this.context, labelTextColor))

        o2.i_2.u(binding.subtext, subtextTextAppearance)
        binding.subtext.setTextColor(Z1.a_2.getColorStateList(this.context, subtextTextColor))

        // The listener is never removed, so after the subtext's first global layout textReady
        // stays true, and later subtext changes go through animateHeight.
        binding.subtext.viewTreeObserver.addOnGlobalLayoutListener { textReady = true }

        binding.trailingIcon.imageTintList = Z1.a_2.getColorStateList(this.context, trailingIconTint)

        // Chosen from the initial expanded state; the expanded setter updates it on each change.
        val stateDescription = if (expanded) this.context.getString(2131951902)
        else this.context.getString(2131951822)

        ViewCompat.setStateDescription(binding.headingContainer, stateDescription)
    }

    /**
     * While _binding is null (during superclass construction and the root addView above), children
     * go to this view itself; afterwards they go to the content container. The three overloads
     * below follow the same rule.
     */
    override fun addView(child: View) {
        // Add within the content container once bound
        if (_binding != null) {
            binding.contentContainer.addView(child)
            return
        }
        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        // Add within the content container once bound
        if (_binding != null) {
            binding.contentContainer.addView(child, index)
            return
        }
        super.addView(child, index)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        // Add within the content container once bound
        if (_binding != null) {
            binding.contentContainer.addView(child, params)
            return
        }
        super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Add within the content container once bound
        if (_binding != null) {
            binding.contentContainer.addView(child, index, params)
            return
        }
        super.addView(child, index, params)
    }

    /**
     * Any earlier footer is replaced: the footer container is emptied before the binding's root is
     * added at full width.
     */
    fun setFooterView(footerBinding: f3.a_2) {
        binding.footer.removeAllViews()
        binding.footer.addView(
            /* child = */ footerBinding.root,
            /* params = */ LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * clearHeaderView also removes the heading container's padding and background, so the custom
     * header replaces everything the container held and brings its own styling. The click toggle
     * set in the constructor stays on the container.
     */
    fun setHeaderView(headerBinding: f3.a_2) {
        clearHeaderView()
        binding.headingContainer.addView(
            /* child = */ headerBinding.root,
            /* params = */ LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Same replacement rule as the overload that takes a binding, for a plain view.
     */
    fun setFooterView(footerView: View) {
        binding.footer.removeAllViews()
        binding.footer.addView(
            /* child = */ footerView,
            /* params = */ LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    fun setHeaderView(headerView: View) {
        clearHeaderView()
        binding.headingContainer.addView(
            /* child = */ headerView,
            /* params = */ LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    var label: String
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
            // An empty label is GONE rather than INVISIBLE, so it takes no space.
            binding.label.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    var subtext: String
        get() = binding.subtext.text.toString()
        set(value) {
            binding.subtext.text = value
            // Before the first layout pass the visibility is set directly. Afterwards the change
            // goes through animateHeight, with a flag that is true when the new text is empty.
            if (textReady) {
                animateHeight(binding.subtext, value.isEmpty())
            } else {
                binding.subtext.visibility = if (value.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

    var leadingIcon: Int = 0
        set(value) {
            binding.leadingIcon.apply {
                setImageResource(value)
                // A resource ID of 0 hides the icon.
                visibility = if (value == 0) View.GONE else View.VISIBLE
            }
            field = value
        }

    var leadingIconTint: Int = 0
        set(value) {
            // A value of 0 leaves the current tint in place instead of clearing it.
            if (value != 0) {
                binding.leadingIcon.imageTintList =
                    Z1.a_2.getColorStateList(context, value)
            }
            field = value
        }

    /**
     * These private fields are set only while the constructor reads attributes. Most are applied
     * once there; collapsedStateIcon and expandedStateIcon are read again on every state change.
     */
    private var contentPadding: Int = 0

    private var headingLayoutBackground: Int = 0

    private var headingBackground: Int = 0

    private var headingPadding: Int = 0

    private var headingPaddingStart: Int = 0

    private var headingPaddingEnd: Int = 0

    private var headingPaddingTop: Int = 0

    private var headingPaddingBottom: Int = 0

    private var leadingIconMarginEnd: Int = 0

    private var labelTextAppearance: Int = 0

    private var labelTextColor: Int = 0

    private var subtextTextAppearance: Int = 0

    private var subtextTextColor: Int = 0

    private var trailingMarginStart: Int = 0

    private var trailingMarginEnd: Int = 0

    private var collapsedStateIcon: Int = 0

    private var expandedStateIcon: Int = 0

    private var trailingIconTint: Int = 0

    /**
     * Becomes true on the subtext's first global layout and decides whether subtext changes go
     * through animateHeight.
     */
    private var textReady: Boolean = false

    var expanded: Boolean = false
        set(value) {
            // Equal values return early, so setting the same state again neither notifies the
            // listener nor touches the views.
            if (field == value) {
                return
            }
            // The first change after the content was hidden only makes it visible. Later changes
            // pass the previous state to animateHeight, because field still holds the old value;
            // for example, collapsing from expanded passes true.
            if (!isContentVisible) {
                // if content is not currently visible then make it visible
                binding.contentContainer.visibility = View.VISIBLE
                isContentVisible = true
            } else {
                // content is currently visible so animate it
                animateHeight(binding.contentContainer, field)
            }
            // The listener runs before field is updated, so reading expanded inside it still
            // returns the old value, while the argument carries the new one.
            onAccordionStateChangeListener?.invoke(value)
            setTrailingIcon(value)
            ViewCompat.setStateDescription(
                binding.headingContainer,
                if (value) context.getString(2131951902) else context.getString(2131951822),
            )
            field = value
        }

    /**
     * Starts true, so ordinary toggles go through animateHeight. Only the notifyOnListenerSet path
     * sets it to false, for one expansion without animation.
     */
    private var isContentVisible: Boolean = true

    private var onAccordionStateChangeListener: ((Boolean) -> Unit)? = null

    private fun setTrailingIcon(value: Boolean) {
        binding.trailingIcon.setImageResource(
            if (value) {
                expandedStateIcon
            } else {
                collapsedStateIcon
            },
        )
    }

    /**
     * Public, so callers can strip the heading container without supplying a replacement.
     */
    fun clearHeaderView() {
        binding.headingContainer.apply {
            removeAllViews()
            setPadding(0, 0, 0, 0)
            background = null
        }
    }

    private var notifyOnListenerSet: Boolean = false

    /**
     * Replaces any previous listener. With notifyOnListenerSet the new listener is called at once
     * with the current state, which is true if nothing has changed it since construction forced
     * expansion.
     */
    fun setOnAccordionStateChangeListener(onAccordionStateChangeListener: (Boolean) -> Unit) {
        this.onAccordionStateChangeListener = onAccordionStateChangeListener
        // when configured to, also tell the new listener the current value
        if (notifyOnListenerSet) {
            onAccordionStateChangeListener(expanded)
        }
    }

    /**
     * Null until the constructor assigns it after inflation. The addView overrides test it
     * directly, while every other use goes through binding, which throws if read earlier.
     */
    private val _binding: AccordionBinding?

    private val binding: AccordionBinding
        get() = _binding!!

    /**
     * The plain-string assignment runs the subtext setter for visibility or animation, then the
     * Spannable replaces the text so its spans are kept. Doing these in the reverse order would
     * lose the spans.
     */
    fun setSubtextSpannable(subtextSpan: Spannable) {
        subtext = subtextSpan.toString()
        binding.subtext.text = subtextSpan
    }

    /**
     * Only the expanded flag is added to the superclass state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superSavedInstanceState = super.onSaveInstanceState()
        return AccordionSavedState(superSavedInstanceState, expanded)
    }

    /**
     * Any other state type goes straight to the superclass. An AccordionSavedState is unwrapped
     * and its flag goes through the expanded setter, so the listener fires only when the restored
     * value differs.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is AccordionSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        expanded = state.isExpanded
    }

    /**
     * changedView may be this view or one of its ancestors. Any change to GONE collapses an
     * expanded accordion through the setter, which also notifies the listener.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.GONE) {
            if (expanded) {
                expanded = false
            }
        }
    }

    /**
     * Disabling also makes the heading container unclickable, so clicks stop toggling. The leading
     * icon is dimmed to 0.2 alpha rather than disabled.
     */
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        binding.headingContainer.isEnabled = enable
        binding.headingLayout.isEnabled = enable
        binding.headingContainer.isClickable = enable
        binding.label.isEnabled = enable
        binding.subtext.isEnabled = enable
        binding.trailingIcon.isEnabled = enable
        binding.leadingIcon.alpha = if (enable) 1.0f else 0.2f
    }


}
