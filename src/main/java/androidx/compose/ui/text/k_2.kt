/*
 * Compose's savers and its save helper, published as JVM static members and fields so callers
 * reach them without going through companions.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/** Compose's Savers (SaversKt) under the shrunk name that the app/saver files call. */
object k_2 {
    /**
     * Hands value, saver and scope straight to save; the type parameters require the saver to
     * accept the value's type.
     */
    @JvmStatic
    fun <T : Saver<Original, Saveable>, Original, Saveable> a(value: Original?, saver: T, scope: SaverScope): Any =
        save(value, saver, scope)

    /**
     * A package-level saver in Compose, unlike the three below, which each belong to the companion
     * of their type.
     */
    @JvmField val j_2: Saver<TextLinkStyles, Any> = TextLinkStylesSaver

    @JvmField val v: Saver<Locale, Any> = Locale.Saver

    @JvmField val s: Saver<TextUnit, Any> = TextUnit.Saver

    @JvmField val m: Saver<TextIndent, Any> = TextIndent.Saver
}
