package app.alrador

import alert.presenter.ModalPresenterAlertConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A responsible-gaming alert drawn as a dialog's content (IndexedConsumer kind 17 puts [Content] in
 * a ComposeView for the modal): the alert's title and message over its actions, the secondary one
 * first; each button runs its action.
 */
class AlraDorDialog(val alert: ModalPresenterAlertConfig) {

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            alert.titleText?.let { Text(text = it, fontWeight = FontWeight.Bold) }
            alert.messageText?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                alert.secondaryAction?.let { cta -> TextButton(onClick = cta.action) { Text(cta.text) } }
                TextButton(onClick = alert.defaultAction.action) { Text(alert.defaultAction.text) }
            }
        }
    }
}
