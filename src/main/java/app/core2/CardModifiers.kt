package app.core2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** [modifier] with a card's shadow of [elevation] in [color], in [shape]. */
fun cardShadow(elevation: Dp, color: Color, modifier: Modifier, shape: Shape): Modifier =
    modifier.shadow(elevation, shape, ambientColor = color, spotColor = color)
