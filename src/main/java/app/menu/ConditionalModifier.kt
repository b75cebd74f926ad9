/*
 * Supplies two composable modifier lambdas: one lets content spread past the theme's horizontal
 * padding on every side, the other paints a fixed background colour.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import app.games.category.BrandTheme
import webview.BackgroundColor

object ConditionalModifier {

    val negativeInset: @Composable Modifier.() -> Modifier = {
        val inset = BrandTheme.LocalDimensions.current.horizontalPadding
        layout { measurable, constraints ->
            val px = inset.roundToPx()
            // Measuring with room for twice the inset but reporting a size shrunk by it lets the
            // content overflow; e.g. a 16 px inset and a 300 px max width measure up to 332 px and
            // report 300.
            val placeable = measurable.measure(constraints.offset(px * 2, px * 2))
            layout(
                constraints.constrainWidth(placeable.width - px * 2),
                constraints.constrainHeight(placeable.height - px * 2)
            ) {
                // Placing at minus the inset centres the larger content over the reported bounds.
                placeable.place(-px, -px)
            }
        }
    }
    val background: @Composable Modifier.() -> Modifier = {
        background(BackgroundColor)
    }
}
