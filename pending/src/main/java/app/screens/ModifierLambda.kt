/*
 * Supplies two composable Modifier extensions that share ThemeAlpha.shape: Primary adds a 1.6 dp
 * border through BorderModifiers, and Secondary paints the current theme's background color within
 * that shape.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.games.category.BrandTheme
import app.modifiers.BorderModifiers
import app.timing.TimingConstants
import app.wrapper.ThemeAlpha

internal object ModifierLambda {
    val Primary: @Composable Modifier.() -> Modifier = {
        BorderModifiers.border(1.6.dp, TimingConstants.DEFAULT_TIMEOUT, this, ThemeAlpha.shape)
    }

    /**
     * Because it reads brandLocal.current, Secondary picks up a newly provided theme on
     * recomposition.
     */
    val Secondary: @Composable Modifier.() -> Modifier = {
        val theme = BrandTheme.brandLocal.current
        background(theme.backgroundColor(), ThemeAlpha.shape)
    }
}
