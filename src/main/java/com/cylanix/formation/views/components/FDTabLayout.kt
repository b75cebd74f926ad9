package com.cylanix.formation.views.components

import androidx.core.content.ContextCompat as ReceiverRegistrar
import widgets.FDTabLayoutSavedState

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import com.google.android.material.tabs.TabLayout

/**
 * A custom TabLayout that draws a line along its bottom edge and dynamic fading corners
 * on the left and right edges to indicate that more content is available by scrolling.
 */
class FDTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    // --- Configuration & Styling Fields ---
    /** The background color of the TabLayout, used for calculating the corner fade gradients. */
    @ColorRes
    private val backgroundColorRes: Int

    /** The tint color for the selected tab indicator, which is of type Color Int. */
    @ColorInt
    private val indicatorColor: Int

    /** The width of the fading corner effect, converted from 16dp to pixels. */
    private val fadeWidth: Float

    /** The total height of the line, converted from 1dp to pixels. */
    private val lineWidth: Float

    /** Flag indicating if the scroll position is at the very end of the content. */
    private var atEnd = false

    /** Flag indicating if the scroll position is at the very start of the content. */
    private var atStart = true

    // --- Paint Objects ---

    /** Paint object to draw the line along the bottom edge. */
    private val indicatorPaint: Paint = Paint()

    /** Paint object for the gradient fade on the start edge. */
    private val startFadePaint: Paint = Paint()

    /** Paint object for the gradient fade on the end edge. */
    private val endFadePaint: Paint = Paint()

    /** The horizontal padding (in pixels) to apply to the start of each tab. */
    private val tabPaddingStart: Int

    /** The horizontal padding (in pixels) to apply to the end of each tab. */
    private val tabPaddingEnd: Int

    init {
        val displayMetrics = context.resources.displayMetrics
        // fadeWidth and lineWidth scale with density: at density 2.0, 16dp gives 32px and 1dp
        // gives 2px.
        fadeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            displayMetrics,
        )
        lineWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            displayMetrics,
        )

        // Retrieve all defined attributes from the XML theme or style definition.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDTabLayout,
        )
        // Color resource of the bottom line.
        var inactiveOutlineColor = NO_VALUE
        try {
            // Attributes that are read but not used by this view.
            val iconTint = typedArray.getDrawable(1)

            val outlineColor = typedArray.getColor(3, Color.TRANSPARENT)

            val showIndicator = typedArray.getBoolean(7, false)

            val isTransparent = typedArray.getBoolean(6, false)

            val tabContentStart = typedArray.getResourceId(16, NO_VALUE)

            val tabContentEnd = typedArray.getResourceId(10, NO_VALUE)

            val iconTintMode = typedArray.getResourceId(9, NO_VALUE)

            val horizontalGridlineColor = typedArray.getColor(8, Color.TRANSPARENT)

            // The tint color for the selected tab indicator.
            indicatorColor = typedArray.getColor(11, Color.TRANSPARENT)

            val rippleColor =
                typedArray.getColor(12, Color.TRANSPARENT)

            // Resource ID for the background color.
            backgroundColorRes = typedArray.getResourceId(0, NO_VALUE)

            // Resource ID for the bottom line color.
            inactiveOutlineColor = typedArray.getResourceId(2, NO_VALUE)

            // Falls back to MODE_SCROLLABLE when attribute 13 is absent.
            setTabMode(
                typedArray.getInt(
                    13,
                    MODE_SCROLLABLE,
                ),
            )

            // Both paddings fall back to 0 when their attributes are absent.
            tabPaddingStart =
                typedArray.getDimensionPixelSize(15, NO_VALUE)

            tabPaddingEnd =
                typedArray.getDimensionPixelSize(14, NO_VALUE)
        } finally {
            // Recycled in finally so the TypedArray is returned even when a read throws.
            typedArray.recycle()
        }

        // Apply the background and bottom line colors.
        setBackgroundColor(colorOrTransparent(backgroundColorRes))
        indicatorPaint.color = colorOrTransparent(inactiveOutlineColor)

        // Initialize gradient for the start fade (transparent to background color).
        startFadePaint.shader = LinearGradient(
            scrollX.toFloat(),
            0f,
            (scrollX + fadeWidth),
            0f,
            intArrayOf(
                Color.TRANSPARENT,
                colorOrTransparent(backgroundColorRes),
            ),
            null,
            Shader.TileMode.CLAMP,
        )

        // Initialize gradient for the end fade (transparent to background color).
        endFadePaint.shader =
            LinearGradient(
                scrollX.toFloat(),
                0f,
                (scrollX + fadeWidth),
                0f,
                intArrayOf(Color.TRANSPARENT, colorOrTransparent(backgroundColorRes)),
                null,
                Shader.TileMode.CLAMP,
            )

        // The shaders set above are drawn at scroll 0; this listener rebuilds them once layout
        // gives the view a width. A layout with left equal to right is skipped, since the end fade
        // would then start at minus fadeWidth.
        addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            if (left != right) {
                updateFadeGradients()
            }
        }

        addOnTabSelectedListener(
            object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {
                    // Tabs without a custom view, or without an FDBadge under that id, are
                    // skipped.
                    tab.customView?.also { view ->
                        view.findViewById<FDBadge>(R.id.tab_item_button)?.setStateType(StateType.Actual)
                    }
                }

                override fun onTabUnselected(tab: Tab) {
                    tab.customView?.also { view ->
                        view.findViewById<FDBadge>(R.id.tab_item_button)?.setStateType(
                            StateType.Normal,
                        )
                    }
                }

                // Reselecting leaves the badge state unchanged.
                override fun onTabReselected(tab: Tab) = Unit
            },
        )
    }

    /**
     * Calculates and sets the gradient shaders for the start and end fades based on the
     * current scroll position. The start fade goes from the TabLayout's background color
     * to transparent, the end fade from transparent to the background color.
     */
    private fun updateFadeGradients() {
        // Position the start fade gradient just inside the view's current scroll boundary.
        startFadePaint.shader =
            LinearGradient(
                scrollX.toFloat(),
                0f,
                (scrollX + fadeWidth),
                0f,
                intArrayOf(colorOrTransparent(backgroundColorRes), Color.TRANSPARENT),
                null,
                Shader.TileMode.CLAMP,
            )

        // Position the end fade gradient along the view's right scroll boundary.
        endFadePaint.shader =
            LinearGradient(
                (scrollX + width - fadeWidth),
                0f,
                (scrollX + width).toFloat(),
                0f,
                intArrayOf(Color.TRANSPARENT, colorOrTransparent(backgroundColorRes)),
                null,
                Shader.TileMode.CLAMP,
            )

        // Width of the first child, which holds the tabs.
        val childSum = getChildAt(0)?.width ?: 0

        // The visible width of this view.
        val containerWidth = width

        // Check if the user has scrolled to the end of the content.
        atEnd = scrollX >= childSum - containerWidth

        // Check if the user is at the start.
        atStart = (scrollX == 0)
    }

    /**
     * Custom drawing routine for the TabLayout. It first draws the bottom line,
     * then calls super() to draw the native tab content, and finally draws the dynamic
     * fading gradients over the edges if the content is scrollable.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Draw the line at the bottom (full width)
        canvas.drawRect(
            scrollX.toFloat(),
            (height.toFloat() - lineWidth),
            (scrollX + width).toFloat(),
            height.toFloat(),
            indicatorPaint,
        )

        // Draw the actual tabs and native TabLayout elements
        super.dispatchDraw(canvas)

        // Draw the start corner fade if not at the start edge
        if (!atStart) {
            // Coordinates add scrollX so the fade stays on the visible start edge while the
            // content scrolls. This runs after super so the fade covers the tab content. It spans
            // the full height, while the end fade stops above the bottom line.
            canvas.drawRect(
                scrollX.toFloat(),
                0f,
                (scrollX + fadeWidth),
                height.toFloat(),
                startFadePaint,
            )
        }

        // Draw the end corner fade if not at the end edge
        if (!atEnd) {
            canvas.drawRect(
                (scrollX + width).toFloat() - fadeWidth,
                0f,
                (scrollX + width).toFloat(),
                (height.toFloat() - lineWidth),
                endFadePaint,
            )
        }
    }

    /**
     * Overrides the state restoration logic to only dispatch the thaw to the view itself,
     * preventing the state of child views (tabs) from being automatically restored.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Children are neither frozen nor thawed; the selected tab travels through
        // FDTabLayoutSavedState instead.
        dispatchThawSelfOnly(container)
    }

    /**
     * Overrides the state saving logic to only dispatch the freeze to the view itself,
     * preventing the state of child views (tabs) from being automatically saved.
     *
     * NOTE: Custom state (like selected tab position) is handled separately in
     * the [onSaveInstanceState] override.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Intercepts touch events to manage the selected indicator color, ensuring the
     * `indicatorColor` is applied on touch interaction.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // A null event has a null action, so it matches no branch and is passed to super
        // unchanged.
        val action = event?.action
        // When a user lifts their finger, the gesture is cancelled, or a drag moves,
        // apply the selected indicator color.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_MOVE) {
            // ACTION_DOWN is not matched, so the color is only applied once the gesture moves or
            // ends, and it is applied again on every move event.
            setSelectedTabIndicatorColor(indicatorColor)
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Custom state restoration: extracts the selected position from a custom [FDTabLayoutSavedState]
     * and selects the corresponding tab.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is FDTabLayoutSavedState) {
            // Any state not produced by onSaveInstanceState here is handed to super as is.
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // getTabAt returns null for an out-of-range position, including the -1 saved when no tab
        // was selected, so the selection is then left unchanged. Tabs must already be added when
        // restore runs for the selection to apply.
        getTabAt(state.selectedPosition)?.select()
    }

    /**
     * Custom state saving: saves the view's state and wraps the selected tab position
     * in a [FDTabLayoutSavedState].
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return FDTabLayoutSavedState(superState, selectedTabPosition)
    }

    /**
     * Triggered when the TabLayout's content is scrolled. Updates the fade gradients
     * to reflect the new start and end scroll boundaries.
     */
    override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int,
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after super so the new scrollX is used. atEnd compares scrollX with the tab strip
        // width minus the view width. With a 1500px strip in a 1080px-wide view it turns true
        // once scrollX reaches 420. A strip narrower than the view makes it true at any scroll.
        updateFadeGradients()
    }

    fun setBadgeText(
        tab: Tab,
        newText: String,
    ) {
        // Does nothing when the tab has no custom view or no badge with that id.
        tab.customView?.findViewById<FDBadge>(R.id.tab_item_button)?.text = newText
    }

    /** Resolves a color resource, or transparent when no resource was set. */
    private fun colorOrTransparent(@ColorRes res: Int): Int =
        if (res == NO_VALUE) Color.TRANSPARENT else ReceiverRegistrar.getColor(context, res)

    /**
     * Companion object for constants.
     */
    private companion object {
        /** Default value used when an attribute is not explicitly set. */
        const val NO_VALUE: Int = 0
    }
}
