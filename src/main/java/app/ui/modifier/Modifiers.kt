package app.ui.modifier

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

/** [clickable] with no ripple or other indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * The loading shimmer over placeholders drawn in [color]: what is drawn (the placeholders, in
 * their colour) fades to a third and back, without end.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.shimmer(color: Color): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val fade by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1f / 3f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000), RepeatMode.Reverse),
        label = "shimmer_alpha",
    )
    graphicsLayer { alpha = fade }
}
