package icons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.dispatch.IconSize

/** The app's drawable named [name] (a menu item's icon name), or null when the app has none by that name. */
@Composable
private fun drawableNamed(name: String): Int? {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    return if (id != 0) id else null
}

/**
 * A menu row's leading icon: the drawable named [name] at [size], [endPadding] before the label,
 * in the content colour when [tinted] and in its own colours otherwise. Nothing is drawn when the
 * app has no drawable by that name.
 */
@Composable
fun MenuIcon(name: String, tinted: Boolean, size: IconSize, endPadding: Dp, contentDescription: String) {
    val id = drawableNamed(name) ?: return
    Icon(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = Modifier.padding(end = endPadding).size(size.size),
        tint = if (tinted) LocalContentColor.current else Color.Unspecified,
    )
}

/**
 * An icon drawn from the drawable named [name] in [tint], at [size] (Medium when null). Nothing
 * is drawn when the app has no drawable by that name.
 */
@Composable
fun TintedIcon(name: String, size: IconSize?, tint: Color, contentDescription: String) {
    val id = drawableNamed(name) ?: return
    Icon(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = Modifier.size((size ?: IconSize.Medium).size),
        tint = tint,
    )
}
