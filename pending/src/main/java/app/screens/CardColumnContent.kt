/*
 * Builds a column slot lambda that lays out one Row, tinted with the current brand theme's card
 * color, holding a ColorSwatch of that same card color.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ColorSwatch
import app.games.category.BrandTheme
import app.modifiers.ModifierStyles

object CardColumnContent {
    /**
     * Both reads of BrandTheme.brandLocal.current follow the nearest provided theme, so the tint
     * and the swatch stay matched when the theme changes.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        val modifier = androidx.compose.foundation.layout.f_2.d(
            ModifierStyles.tint(Modifier, BrandTheme.brandLocal.current.cardColor()),
            1.0f,
        )
        Row(
            modifier = modifier,
            verticalAlignment = androidx.compose.ui.b.k,
        ) { ColorSwatch(BrandTheme.brandLocal.current.cardColor(), 40) }
    }
}
