/*
 * Rebuilds a FontWeight from its saved Int weight; any non-Int value throws on the cast.
 */
package app.saver

import androidx.compose.ui.text.font.FontWeight

object FontWeightRestorer : (Any) -> FontWeight {
    fun restore(value: Any): FontWeight = FontWeight(value as Int)

    override fun invoke(value: Any): FontWeight = restore(value)
}
