package buttons

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A toolbar's icon button (the dynamic forms screen's close button): [content] is the icon and
 * [closeHandler] runs on a click.
 */
@Composable
fun ToolbarIconButton(
    closeHandler: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = closeHandler, modifier = modifier, content = content)
}
