package app.design.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.text.AppText
import theme.appColors
import theme.appTypography

/** The subtitle under a menu row's title, in the theme's body style and outline colour. */
@Composable
fun MenuItemDescription(text: String, modifier: Modifier = Modifier) {
    AppText(text = text, modifier = modifier, color = appColors().outline, style = appTypography().body)
}
