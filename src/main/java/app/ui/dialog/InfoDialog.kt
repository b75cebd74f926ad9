package app.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.R

/**
 * An information dialog with a [title], a [message] and a Close button, shown while [show] is
 * true. [onShown] runs each time it opens; [onDismiss] runs when Close is tapped or the dialog is
 * dismissed, and the caller clears [show] there.
 */
@Composable
fun InfoDialog(
    show: Boolean,
    title: String,
    message: String,
    onShown: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) return
    LaunchedEffect(Unit) { onShown() }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
        },
        title = { Text(title) },
        text = { Text(message) },
    )
}
