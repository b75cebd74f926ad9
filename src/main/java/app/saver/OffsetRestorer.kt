/*
 * Reverses OffsetSaver: false restores Offset.Unspecified, and otherwise a two-element list gives
 * x and then y, each of which must be a non-null Float.
 */
package app.saver

import androidx.compose.ui.geometry.Offset

object OffsetRestorer : (Any) -> Offset {
    fun restore(value: Any): Offset =
        if (value == false) {
            Offset.Unspecified
        } else {
            value as List<Any?>
            Offset(
                x = (value[0] as Float?)!!,
                y = (value[1] as Float?)!!,
            )
        }

    override fun invoke(value: Any): Offset = restore(value)
}
