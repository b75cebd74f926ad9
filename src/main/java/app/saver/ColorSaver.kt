/*
 * Saves a Color as its ARGB Int, or as false for Color.Unspecified, so the restorer can tell the
 * two apart.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorSaver : (SaverScope, Color) -> Any {
    override fun invoke(scope: SaverScope, value: Color): Any = value
        .let { if (it == Color.Unspecified) false else it.toArgb() }
}
