/*
 * Saves a ParagraphStyle as a four-element list in fixed order. Text alignment and text direction
 * are stored as they are. Line height is then passed through k_2.a with k_2.s, and text indent
 * through k_2.a with k_2.m, both with the same scope.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.k_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit

object ParagraphStyleSaver : (SaverScope, ParagraphStyle) -> Any? {
    fun save(
        scope: SaverScope,
        value: ParagraphStyle,
    ): Any? =
        arrayListOf(
            value.textAlign,
            value.textDirection,
            k_2.a(value.lineHeight, k_2.s, scope),
            k_2.a(value.textIndent, k_2.m, scope),
        )

    override fun invoke(
        scope: SaverScope,
        value: ParagraphStyle,
    ): Any? = save(scope, value)
}
