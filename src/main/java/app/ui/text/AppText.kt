package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.adapters.TextRenderer
import app.theme.AppTextStyle
import typography.StyledText
import typography.TextTransform

/** A text in [style] (an entry of the app's type scale), drawn by TextRenderer. */
@Composable
fun AppText(
    text: String,
    color: Color,
    style: AppTextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    TextRenderer.render(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = StyledText(style.textStyle, TextTransform.NONE),
    )
}
