package app.dispatch

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The design system's icon sizes; the warning screens draw their icon at [XLarge]. */
enum class IconSize(val size: Dp) {
    Small(16.dp),
    Medium(24.dp),
    XLarge(48.dp),
}
