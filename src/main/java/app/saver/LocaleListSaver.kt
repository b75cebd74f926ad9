/*
 * Saves a LocaleList as a list with one entry per locale, in the same order, each passed through
 * k_2.a with k_2.v and the scope. An empty LocaleList saves as an empty list.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.k_2

object LocaleListSaver : (SaverScope, LocaleList) -> Any {
    fun save(
        scope: SaverScope,
        value: LocaleList,
    ): Any =
        value.localeList.map { locale ->
            k_2.a(locale, k_2.v, scope)
        }

    override fun invoke(
        scope: SaverScope,
        value: LocaleList,
    ): Any = save(scope, value)
}
