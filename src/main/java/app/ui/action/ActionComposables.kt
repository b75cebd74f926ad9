/*
 * Draws the age block's Close button from non-composable code that holds a composer, by building
 * the content as a composable lambda and invoking it with that composer.
 */
package app.ui.action

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/** The secondary action under a screen's main button: a full-width text button (the age block's Close). */
object ActionComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun secondaryAction(onClick: () -> Unit, composer: Composer, changed: Int) {
        // The cast call always passes 0 as the changed flags; the caller's changed value is
        // ignored.
        val content: @Composable () -> Unit = {
            TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.age_blocking_close))
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
