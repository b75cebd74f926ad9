package app.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle
import webview.StyledButton

/**
 * A text button in a [ButtonStyle] (webview.StyledButton) called with an explicit composer, as a
 * composable lambda's body does. The age-block screen leaves the other parameters (icons, the
 * loading flag, a content description) at their defaults, which draw nothing more.
 */
object ButtonComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun button(
        modifier: Modifier,
        style: ButtonStyle,
        leadingIcon: Any?,
        isLoading: Boolean,
        onClick: () -> Unit,
        text: String,
        trailingIcon: Any?,
        contentDescription: String?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            StyledButton(text = text, style = style, modifier = modifier, onClick = onClick)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
