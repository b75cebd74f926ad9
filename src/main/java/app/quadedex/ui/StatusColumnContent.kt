/*
 * Lays out a status column from top to bottom: a weighted spacer, a status icon, the title and
 * description, a second weighted spacer, then the positive and negative call-to-action buttons and
 * a footnote. When tapped, each button passes the caller's onClick, the item and a fixed index to
 * DeferredCheckAction.
 */
package app.quadedex.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.adapters.TextRenderer
import app.games.category.BrandTheme
import app.ui3.ComposeHelpers
import app.ui.button.ButtonStyle
import app.ui.button.defaultStyle
import app.theme.GradientColors
import biometrics.config.Enabled
import quadedex.QuadeDexResult

@Composable
fun StatusColumnContent(
    columnScope: ColumnScope,
    item: Enabled,
    onClick: (QuadeDexResult) -> Unit
): Unit {
    // Both spacers use weight 1 with fill, so they split the leftover height equally and centre
    // the icon and texts in the space above the buttons; weight can only be used inside
    // ColumnScope, which is why the with block is needed.
    Spacer(modifier = with(columnScope) { Modifier.weight(1f, true) })
    val statusIcon: Painter = ComposeHelpers.painterResource(R.drawable.fit_for_play_status)
    // Color.Unspecified leaves the drawable's own colors untinted, and the null description marks
    // the icon as decorative for accessibility.
    Icon(
        modifier = Modifier
            .size(120.dp)
            .padding(bottom = BrandTheme.brandAssetLocal.current.spacingExtraLarge),
        painter = statusIcon,
        contentDescription = null,
        tint = Color.Unspecified
    )
    TextRenderer.Text(
        modifier = Modifier.padding(bottom = BrandTheme.brandAssetLocal.current.spacingMedium),
        text = item.title,
        textAlign = TextAlign.Center,
        style = BrandTheme.brandTypographyLocal.current.title
    )
    TextRenderer.Text(
        text = item.description,
        textAlign = TextAlign.Center,
        style = BrandTheme.brandTypographyLocal.current.body
    )
    Spacer(modifier = with(columnScope) { Modifier.weight(1f, true) })
    ItemRowComposable(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(bottom = BrandTheme.brandAssetLocal.current.spacingSmall),
        onClick = { DeferredCheckAction(onClick, item, 0).invoke() },
        text = item.positiveCta
    )
    ItemRowComposable(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(bottom = BrandTheme.brandAssetLocal.current.spacingLarge),
        // Default button style with its text (and optional icon) colors tinted to the content color
        style = ButtonStyle.defaultStyle.copy(
            textColors = GradientColors.withColor(
                ButtonStyle.defaultStyle.textColors,
                BrandTheme.brandLocal.current.contentColor()
            ),
            iconColors = ButtonStyle.defaultStyle.iconColors?.let {
                // If the default style has no icon colors, this stays null instead of creating a
                // tinted set.
                GradientColors.withColor(it, BrandTheme.brandLocal.current.contentColor())
            }
        ),
        onClick = { DeferredCheckAction(onClick, item, 1).invoke() },
        text = item.negativeCta
    )
    TextRenderer.Text(
        text = item.footnote,
        textAlign = TextAlign.Center,
        style = BrandTheme.brandTypographyLocal.current.caption
    )
}
