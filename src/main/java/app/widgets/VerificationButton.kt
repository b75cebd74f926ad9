package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.appSpacing

/**
 * The loading placeholder of one account menu row (app.menu.showButtons): a bar [height] dp high
 * across the width, drawn with [modifier]; [isFirst] puts the spacing's small step above it and
 * [hasNext] the same step below it, before the next row.
 */
@Composable
fun verificationButton(modifier: Modifier, isFirst: Boolean, hasNext: Boolean, height: Int) {
    val spacing = appSpacing()
    Box(
        modifier = Modifier
            .padding(top = if (isFirst) spacing.small else 0.dp, bottom = if (hasNext) spacing.small else 0.dp)
            .fillMaxWidth()
            .height(height.dp)
            .then(modifier),
    )
}
