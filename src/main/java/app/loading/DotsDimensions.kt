package app.loading

import androidx.compose.ui.unit.Dp

/** Size of each dot of DotsInfinite and the width of the spacer between two dots. */
data class DotsDimensions(
    val dotSize: Dp,
    val spacing: Dp,
)
