/*
 * Saves an Offset as false when it is Unspecified, or otherwise as a list of its x and y.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset

object OffsetSaver : (SaverScope, Offset) -> Any {
    fun save(
        scope: SaverScope,
        value: Long,
    ): Any =
        if (Offset(value) == Offset.Unspecified) {
            false
        } else {
            arrayListOf(Offset(value).x, Offset(value).y)
        }

    override fun invoke(
        scope: SaverScope,
        value: Offset,
    ): Any = save(scope, value.packedValue)
}
