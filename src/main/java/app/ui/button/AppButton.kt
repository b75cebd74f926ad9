package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A button in a [ButtonStyle] and a [ButtonSize]: the optional [icon] (in the style's icon colour,
 * else the text colour), [iconPadding][ButtonSize.iconPadding] before the [text] in the size's text
 * style, padded as the size says, with the style's corner radius and border.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.defaultStyle,
    size: ButtonSize,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: ImageVector? = null,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(style.cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.backgroundColors.enabled,
            contentColor = style.textColors.enabled,
            disabledContainerColor = style.backgroundColors.disabled,
            disabledContentColor = style.textColors.disabled,
        ),
        border = style.borderColorStates?.let { BorderStroke(1.dp, if (enabled) it.enabled else it.disabled) },
        contentPadding = PaddingValues(horizontal = size.horizontalPadding.dp, vertical = size.verticalPadding.dp),
    ) {
        if (icon != null) {
            val iconColors = style.iconColors ?: style.textColors
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = if (enabled) iconColors.enabled else iconColors.disabled,
            )
            Spacer(Modifier.width(size.iconPadding.dp))
        }
        Text(text = text, style = size.textStyle.textStyle)
    }
}
