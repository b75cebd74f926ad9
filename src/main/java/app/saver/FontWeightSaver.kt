package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.font.FontWeight

/**
 * Saves the Int from weight; FontWeightRestorer reads it back with an Int cast.
 */
object FontWeightSaver : (SaverScope, FontWeight) -> Any? {
    fun save(
        scope: SaverScope,
        value: FontWeight,
    ): Any? = value.weight

    override fun invoke(
        scope: SaverScope,
        value: FontWeight,
    ): Any? = save(scope, value)
}
