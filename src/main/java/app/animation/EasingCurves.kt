package app.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * Easing curves shared by the app's animations. [keyframeEasing] eases each stop of the pulsing
 * keyframe animations (app.theme.ThemeLambda kinds 1 to 3). No file names the curve; Compose's
 * standard curve stands here.
 */
object EasingCurves {
    val keyframeEasing: Easing = FastOutSlowInEasing
}
