/*
 * Animator listener that branches on mode in each callback, with endVisible carrying state from
 * start or cancel into onAnimationEnd. Mode 0 restores a view after ExpandableLinearLayout's
 * height animation. Mode 1 makes its target visible at the end unless the run was cancelled. Any
 * other mode reads and writes fields by name through LibraryMembers.
 */
package app.ui.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.animation.ValueAnimator
import androidx.appcompat.widget.ScrollingTabContainerView as S0_2
import app.reflect.LibraryMembers

/**
 * Animator listener shared by three animations, selected by [mode]:
 * 0 for the height animation of [ExpandableLinearLayout], 1 for an [S0_2] and 2 for RecyclerView's FastScroller (its
 * members reached through LibraryMembers).
 */
class VisibilityAnimatorListener : AnimatorListenerAdapter {
    val mode: Int
    val target: Any
    var endVisible: Boolean

    /**
     * endVisible starts false, and for the other modes only the callbacks below change it.
     */
    constructor(target: Any, mode: Int) : super() {
        this.mode = mode
        this.target = target
        endVisible = false
    }

    /**
     * Mode 0 takes the flag from the caller, and true means the view is set GONE once the
     * animation ends.
     */
    constructor(endVisible: Boolean, view: View) : super() {
        mode = 0
        this.endVisible = endVisible
        target = view
    }

    /**
     * Animator.cancel() calls onAnimationCancel before onAnimationEnd, so the flag set here is the
     * one the end handler reads.
     */
    override fun onAnimationCancel(animation: Animator) {
        when(mode) {
            1 -> {
                endVisible = true
            }
            2 -> {
                endVisible = true
            }
            else -> {
                // The adapter's default does nothing, so a cancelled height animation still gets
                // its normal end handling.
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when(mode) {
            1 -> {
                with (target as S0_2) {
                    if (!endVisible) visibility = View.VISIBLE
                }
            }
            0 -> {                                                                      // ExpandableLinearLayout
                with (target as View) {
                    if (endVisible) visibility = View.GONE
                    // The height goes back to WRAP_CONTENT in both cases, so the view sizes itself
                    // again after the fixed heights set during the animation.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    requestLayout()
                }
            }
            else -> {
                with (target) {
                    if (endVisible) {
                        // A cancelled run only clears the flag for the next run and leaves the
                        // reflected fields untouched.
                        endVisible = false
                    } else {
                        // Only an exact 0F end value resets the state to 0 through setState; any
                        // other value sets mAnimationState to 2 and redraws mRecyclerView.
                        if ((LibraryMembers.field(this, "mShowHideAnimator") as ValueAnimator).animatedValue as Float == 0F) {
                            LibraryMembers.setField(this, "mAnimationState", 0)
                            LibraryMembers.callMember(this, "setState", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), 0)
                        } else {
                            LibraryMembers.setField(this, "mAnimationState", 2)
                            (LibraryMembers.field(this, "mRecyclerView") as View).invalidate()
                        }
                    }
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when(mode) {
            1 -> {
                (target as S0_2).visibility = View.VISIBLE
                // Clears any cancel left from an earlier run, so this run's end handler starts
                // from a fresh flag.
                endVisible = false
            }
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }
}
