package webview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dispatch.IconSize
import app.ui.button.ButtonStyle

/** The title and message of an offline or error screen. */
data class WebViewContentPlaceholder(
    val title: String,
    val message: String,
)

/** An icon drawn at one of the design system's icon sizes, tinted with [tint]. */
@Composable
fun StyledIcon(
    painter: Painter,
    contentDescription: String?,
    size: IconSize,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.size(size.size),
        tint = tint,
    )
}

/** Empty vertical space of the given height between two items of a column. */
@Composable
fun VerticalSpacer(modifier: Modifier, space: Dp) {
    Spacer(modifier = modifier.height(space))
}

/** A text button drawn with a [ButtonStyle]: its colours, its border colour if any, its corners. */
@Composable
fun StyledButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(style.cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.backgroundColors.enabled,
            contentColor = style.textColors.enabled,
            disabledContainerColor = style.backgroundColors.disabled,
            disabledContentColor = style.textColors.disabled,
        ),
        border = style.borderColorStates?.let { BorderStroke(1.dp, it.enabled) },
    ) {
        Text(text = text)
    }
}
