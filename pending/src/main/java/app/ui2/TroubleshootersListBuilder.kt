/*
 * Turns a TroubleshootersList into LazyListScope content, with one TroubleshooterView row per item
 * and a shared content-type getter.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope

class TroubleshootersListBuilder(private val list: TroubleshootersList) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        scope.apply {
            items(list.items.size, contentType = TroubleshootersItemGetter(list.items)) {
                TroubleshooterView(list.items[it], modifier = null)
            }
        }
    }

}
