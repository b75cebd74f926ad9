package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Dialog helpers under the name the screens import. [show] is Compose's Dialog: the content is
 * shown in a dialog window, and a back press or an outside tap calls [onDismissRequest].
 */
object DialogHost {
    @Composable
    fun show(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
        Dialog(onDismissRequest = onDismissRequest, content = content)
    }
}
