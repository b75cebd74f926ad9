package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** [modifier] with a [width] border of [color] along [shape] (the account menu's item card). */
fun outlined(width: Dp, color: Color, modifier: Modifier, shape: Shape): Modifier = modifier.border(width, color, shape)
