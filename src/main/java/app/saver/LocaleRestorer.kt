/*
 * Rebuilds a Locale from its saved language tag string.
 */
package app.saver

import androidx.compose.ui.text.intl.Locale

object LocaleRestorer : (Any) -> Locale {
    fun restore(value: Any): Locale = Locale(value as String)

    override fun invoke(value: Any): Locale = restore(value)
}
