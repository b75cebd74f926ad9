/*
 * Lays out one full-width row, at least `spacing` dp tall, whose middle node takes all width left
 * over after an optional leading and trailing mark, both tinted with the current brand's accent
 * color.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth3.AppUtils
import app.ui3.ComposeHelpers
import app.games.category.BrandTheme

@Composable
fun ColumnScope.CardSectionLayout(
    modifier: Modifier,
    spacing: Int,
    showHeader: Boolean,
    showFooter: Boolean
) {
    // With spacing = 48 the row is never shorter than 48dp, but it grows with taller children,
    // which stay vertically centred.
    Row(
        modifier = modifier.fillMaxWidth(1f).defaultMinSize(minHeight = spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showHeader) {
            val brand = BrandTheme.brandLocal.current
            ComposeHelpers.LeadingMark(brand.accentColor())
        }
        AppUtils.SetupLayoutNode(
            Modifier.weight(1f, true)
        )
        if (showFooter) {
            val brand = BrandTheme.brandLocal.current
            ComposeHelpers.TrailingMark(brand.accentColor())
        }
    }
}
