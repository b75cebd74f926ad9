package app.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An empty space that takes the size its [modifier] gives (a row's weight takes the leftover width). */
@Composable
fun FlexibleSpacer(modifier: Modifier) {
    Spacer(modifier)
}

/** A card's border of [width] dp in [color]. */
fun cardBorder(width: Int, color: Color): BorderStroke = BorderStroke(width.dp, color)
