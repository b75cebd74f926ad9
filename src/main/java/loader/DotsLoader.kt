package loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.loading.DotsDimensions
import app.loading.DotsInfinite

/** Size of each dot and the gap between two dots. */
data class DotsSpec(
    val dotSize: Dp,
    val dotSpacing: Dp,
)

/** The three-dot loading indicator (app.loading.DotsInfinite) under the name the splash uses. */
@Composable
fun DotsLoader(
    modifier: Modifier,
    dotsSpec: DotsSpec,
) {
    DotsInfinite(
        modifier = modifier,
        dimensions = DotsDimensions(dotsSpec.dotSize, dotsSpec.dotSpacing),
    )
}
