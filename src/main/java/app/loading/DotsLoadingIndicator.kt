/*
 * Draws a loading indicator as a row of circular dots in the brand's loading colour, each dot's
 * alpha read from its own animated float. DotsInfinite puts three such floats on one infinite
 * transition and hands them to renderDots, which draws one dot per state with a fixed gap between
 * dots. Dot size and spacing come from the brand asset theme unless dimensions are passed.
 */
package app.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.games.category.BrandTheme

/**
 * Renders a row of dots whose alpha follows the given states
 * @param modifier a Modifier
 * @param dimensions a DotsDimensions instance
 * @param states a list of states that is derived from an InfiniteTransition
 * @param color the ULong (color) to use for the dots
 */
@Composable
internal fun renderDots(
    modifier: Modifier,
    dimensions: DotsDimensions,
    states: List<State<Float>>,
    color: ULong,
) {
    // The row fills the width, is padded by the brand asset's content padding, and centres the
    // dots vertically.
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .padding(BrandTheme.brandAssetLocal.current.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reading state.value during composition ties the row to each float, so a new value
        // redraws the dots. Each dot keeps the colour's channels and takes only its alpha from the
        // state.
        states.forEachIndexed { index, state ->
            Box(
                modifier =
                Modifier
                    .size(dimensions.dotSize)
                    .background(
                        color = Color(color).copy(alpha = state.value),
                        shape = CircleShape,
                    ),
            )
            // Spacers go only between dots: three states give two spacers and none after the last
            // dot, and an empty list draws nothing.
            if (index != states.size - 1) {
                Spacer(
                    modifier = Modifier.width(dimensions.spacing),
                )
            }
        }
    }
}

/**
 * The default dimensions are read from the theme at the call site, so they follow the brand asset
 * in effect there.
 */
@Composable
internal fun DotsInfinite(
    modifier: Modifier = Modifier,
    dimensions: DotsDimensions =
        DotsDimensions(
            BrandTheme.brandAssetLocal.current.dotSize,
            BrandTheme.brandAssetLocal.current.dotSpacing,
        ),
) {
    // One remembered transition drives all three floats, so they share one clock and survive
    // recomposition.
    val infiniteTransition = rememberInfiniteTransition(label = "Dots Infinite Animation")

    // The start values 1, 0.5 and 0.25 give the first dot full opacity, the second half and the
    // third a quarter.
    val anim1 =
        infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1f,
            animationSpec =
            infiniteRepeatable(
                animation = keyframes { },
                repeatMode = RepeatMode.Restart,
            ),
            label = "anim1",
        )
    val anim2 =
        infiniteTransition.animateFloat(
            initialValue = 0.5f,
            targetValue = 0.5f,
            animationSpec =
            infiniteRepeatable(
                animation = keyframes { },
                repeatMode = RepeatMode.Restart,
            ),
            label = "anim2",
        )
    val anim3 =
        infiniteTransition.animateFloat(
            initialValue = 0.25f,
            targetValue = 0.25f,
            animationSpec =
            infiniteRepeatable(
                animation = keyframes { },
                repeatMode = RepeatMode.Restart,
            ),
            label = "anim3",
        )

    // The list order sets the dot order, with anim1 as the leftmost dot; renderDots wraps the
    // ULong colour in Color.
    renderDots(
        modifier = modifier,
        dimensions = dimensions,
        states = listOf(anim1, anim2, anim3),
        color = BrandTheme.brandLocal.current.loadingIndicatorColor,
    )
}
