/*
 * false maps back to Color.Unspecified, and any other value must be an Int ARGB color.
 */
package app.saver

import androidx.compose.ui.graphics.Color

object ColorRestorer : (Any?) -> Color {
    override fun invoke(value: Any?): Color =
        if (value == false) Color.Unspecified else Color(value as Int)
}
