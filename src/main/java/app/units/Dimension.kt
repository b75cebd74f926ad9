package app.units

import androidx.compose.ui.unit.Dp

/** Prints a size in dp the way Compose prints a [Dp] ("8.0.dp"). */
object Dimension {
    fun format(value: Float): String = Dp(value).toString()
}
