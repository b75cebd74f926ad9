/*
 * Rebuilds a LocaleList from the list that LocaleListSaver makes, restoring each element through
 * k_2.v and keeping the saved order.
 */
package app.saver

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.k_2

object LocaleListRestorer : (Any) -> LocaleList {
    fun restore(value: Any): LocaleList {
        val list = value as List<Any?>
        val restored =
            list.map { localeString ->
                (if (localeString != false && localeString != null) k_2.v.restore(localeString) as Locale? else null)!!
            }
        return LocaleList(restored)
    }

    override fun invoke(value: Any): LocaleList = restore(value)
}
