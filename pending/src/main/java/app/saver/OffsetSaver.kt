package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset

object OffsetSaver : (SaverScope, Offset) -> Any {
    fun save(
        scope: SaverScope,
        value: Long,
    ): Any =
        if (Offset.b(value, Offset.c)) {
            false
        } else {
            kotlin.collections.C_2.e(Offset.d(value), Offset.e(value))
        }

    override fun invoke(
        scope: SaverScope,
        value: Offset,
    ): Any = save(scope, value.k())
}
