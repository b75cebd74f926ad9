package app.design.menu

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.appColors

/** The line between two menu rows, in the theme's border colour. */
@Composable
fun MenuDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, color = appColors().borderColor)
}
