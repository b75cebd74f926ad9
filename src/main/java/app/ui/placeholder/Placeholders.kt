package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dispatch.IconSize
import theme.appSpacing

/** A loading placeholder in the shape of an icon: a [color] circle of the XLarge icon size. */
@Composable
fun PlaceholderCircle(color: Color, modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(IconSize.XLarge.size).background(color, CircleShape))
}

/** A loading placeholder in the shape of a line of text: a [color] bar one medium step high. */
@Composable
fun PlaceholderBar(color: Color, modifier: Modifier = Modifier) {
    val spacing = appSpacing()
    Box(modifier = modifier.height(spacing.medium).background(color, RoundedCornerShape(spacing.cornerRadius)))
}
