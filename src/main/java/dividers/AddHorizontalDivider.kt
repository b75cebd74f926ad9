package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A full-width 1 dp line in [color] (above the dynamic forms screen's bottom button). */
@Composable
fun AddHorizontalDivider(color: Color) {
    HorizontalDivider(color = color)
}
