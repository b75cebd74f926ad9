package app.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** A decorative icon (no content description) tinted with [tint]: the troubleshooter header's error mark. */
@Composable
fun ImageProxy(painter: Painter, modifier: Modifier = Modifier, tint: Color) {
    Icon(painter = painter, contentDescription = null, modifier = modifier, tint = tint)
}
