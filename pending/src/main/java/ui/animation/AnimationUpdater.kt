/*
 * Routes each frame update from a ValueAnimator to one of five behaviours, picked by the integer
 * kind fixed at construction. Kinds 0 to 3 cast target and argument and pass them, with the
 * animator, to a static a on a library class; any other kind updates an IncodeCameraOverlayView
 * directly here. The casts are unchecked, so a target or argument of the wrong type throws
 * ClassCastException on the first frame.
 */
package ui.animation

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ExpandCollapseAnimationHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.telrofen.camera.IncodeCameraOverlayView

// Forwards an animation update to the handler selected by kind.
class AnimationUpdater(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> SwipeDismissTouchListener.a(
                target as SwipeDismissTouchListener,
                argument as ViewGroup.LayoutParams,
                animation
            )
            1 -> ViewPropertyAnimatorCompat.a(
                target as ViewPropertyAnimatorUpdateListener,
                argument as View,
                animation
            )
            2 -> AppBarLayout.a(
                target as AppBarLayout,
                argument as MaterialShapeDrawable,
                animation
            )
            3 -> ExpandCollapseAnimationHelper.a(
                target as ExpandCollapseAnimationHelper,
                argument as Rect,
                animation
            )
            else -> {
                val overlay = target as IncodeCameraOverlayView
                val pulseAnimator = argument as ValueAnimator
                // The parity of e + 61 picks the formula below; for example e = 0 gives 61, which
                // is odd, so the increasing formula runs.
                val counter = IncodeCameraOverlayView.e + 61
                IncodeCameraOverlayView.f = counter % 128
                // The overlay's inset follows the pulse animator and is capped at 50.
                if (counter % 2 == 0) {
                    // Fraction 0 gives 30 and fraction 1 gives 10.
                    overlay.c = 30.0f - pulseAnimator.animatedFraction * 20.0f
                    if (overlay.c > 50.0f) {
                        overlay.c = 50.0f
                    } else {
                        overlay.invalidate()
                    }
                } else {
                    // Fraction 0.5 gives 40, and fraction 1 gives exactly 50, which is not above
                    // the cap and so still invalidates.
                    overlay.c = pulseAnimator.animatedFraction * 20.0f + 30.0f
                    if (overlay.c > 50.0f) {
                        overlay.c = 50.0f
                    } else {
                        overlay.invalidate()
                    }
                }
                // The updating animator must produce Float values, or this cast throws.
                overlay.alpha = animation.animatedValue as Float
                // With f = 61, e becomes 96.
                IncodeCameraOverlayView.e = (IncodeCameraOverlayView.f + 35) % 128
            }
        }
    }
}
