package app.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Empty space of the modifier's size (Compose's Spacer), called with an explicit composer. */
object SpacerComposables {
    @Suppress("UNCHECKED_CAST")
    fun spacer(composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
