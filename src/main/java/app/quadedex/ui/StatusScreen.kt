/*
 * Builds the full-screen status page: a centred, padded column on the brand background that hosts
 * StatusColumnContent, with the brand content color provided to everything inside it.
 */
package app.quadedex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.games.category.BrandTheme
import biometrics.config.Enabled
import quadedex.QuadeDexResult

@Composable
fun StatusScreen(
    item: Enabled,
    onClick: (QuadeDexResult) -> Unit
): Unit {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BrandTheme.brandLocal.current.backgroundColor())
            .padding(BrandTheme.brandAssetLocal.current.spacingExtraLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children that read LocalContentColor get the brand content color instead of the
        // enclosing default.
        CompositionLocalProvider(
            LocalContentColor provides BrandTheme.brandLocal.current.contentColor()
        ) {
            // this@Column passes the Column's scope on, so the content can apply weight modifiers
            // even though it is a plain composable and not a ColumnScope extension.
            StatusColumnContent(
                columnScope = this@Column,
                item = item,
                onClick = onClick
            )
        }
    }
}
