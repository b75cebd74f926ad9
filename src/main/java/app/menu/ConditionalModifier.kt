package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.games.category.BrandTheme
import webview.BackgroundColor

/**
 * Each value is a composable Modifier extension that reads theme values, so it must be invoked
 * during composition.
 */
object ConditionalModifier {

    val negativeInset: @Composable Modifier.() -> Modifier = {
        padding(-BrandTheme.LocalDimensions.current.horizontalPadding)
    }
    /**
     * Uses a fixed palette colour rather than a theme value.
     */
    val background: @Composable Modifier.() -> Modifier = {
        background(BackgroundColor)
    }
}
