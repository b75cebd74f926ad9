package Uh

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Small composables that the auth helpers draw (app.auth3's ThemedContainer). */
object ContextUtils {

    /** A horizontal rule [thickness] dp thick in [color]. */
    @Composable
    fun Divider(modifier: Modifier, thickness: Int, color: Color) {
        Divider(modifier = modifier, color = color, thickness = thickness.dp)
    }
}
