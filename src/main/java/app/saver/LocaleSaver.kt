/*
 * Saves a Locale as its BCP 47 language tag string, which LocaleRestorer hands back to the Locale
 * constructor.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.intl.Locale

object LocaleSaver : (SaverScope, Locale) -> Any {
    fun save(
        scope: SaverScope,
        value: Locale,
    ): Any = value.toLanguageTag()

    override fun invoke(
        scope: SaverScope,
        value: Locale,
    ): Any = save(scope, value)
}
