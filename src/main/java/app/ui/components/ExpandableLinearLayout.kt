package app.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A LinearLayout that animates the height of child views when they are expanded or collapsed.
 */
open class ExpandableLinearLayout(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
): LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Holds at most one animator per child; a new request replaces the old one.
     */
    val animators: HashMap<View, ValueAnimator> = hashMapOf()

    fun animateHeight(view: View, show: Boolean) {
        val animator = animators[view]
        // Ending the old animation first runs its end listener and stops it writing heights over
        // the new one.
        animator?.end()

        // Measure the unconstrained height needed
        if (!show) {
            // measuredHeight is only used as the end height when show is false.
            view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        // Set from and to heights for the animation
        val startHeight = if (show) view.height else 0
        // When show is true, the height shrinks from the current value to 0. When false, it grows
        // from 0 to the measured height, e.g. 0 to 240 px.
        val endHeight = if (show) 0 else view.measuredHeight

        // Start the view at the first height of the animation
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = startHeight

        // Visible even while shrinking so the collapse is seen; the listener sets GONE at the end.
        view.visibility = View.VISIBLE

        // Start the animation
        val animation = ValueAnimator.ofInt(startHeight, endHeight).apply {
            addUpdateListener { valueAnimator: ValueAnimator ->
                val duration = valueAnimator.animatedValue as Int
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = duration
                view.layoutParams = layoutParams
            }
            this.duration = 200
            addListener (VisibilityAnimatorListener(show, view))
        }
        animators[view] = animation
        animation.start()
    }
}
