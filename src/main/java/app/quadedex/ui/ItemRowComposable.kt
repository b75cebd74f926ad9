package app.quadedex.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle
import app.ui.button.defaultStyle
import webview.StyledButton

/** A text button of the status page in [style] (the default style unless given). */
@Composable
fun ItemRowComposable(
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.defaultStyle,
    onClick: () -> Unit,
    text: String,
) {
    StyledButton(text = text, style = style, modifier = modifier, onClick = onClick)
}
