package app.dispatch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A text in one of the design system's type styles, with its colour and alignment. */
@Composable
fun StyledText(
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = align,
        style = style,
    )
}
