package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The inside of ComposeHelpers' ButtonContent card: its check box ([checked], [enabled]; the card's
 * caller handles the taps, so the box itself takes none) beside the [count].
 */
@Composable
fun ButtonContentBody(modifier: Modifier, count: Int, checked: Boolean, enabled: Boolean) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        Text(text = count.toString())
    }
}
