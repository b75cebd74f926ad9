package dimensions

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * Sizes that the splash reads from LocalDimensions. [indicatorSize] is both the dot size and the
 * gap between dots of its loader. The value is not in the code: it comes from whoever provides
 * [LocalDimensions]; reading it with no provider fails.
 */
class Dimensions(
    val indicatorSize: Dp,
)

val LocalDimensions: ProvidableCompositionLocal<Dimensions> =
    staticCompositionLocalOf { throw IllegalStateException("No dimensions provided") }
