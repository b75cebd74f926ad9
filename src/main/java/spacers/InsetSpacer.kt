package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A spacer as tall as the window inset that [modifier] pads by (status bar, navigation bar): the
 * SDK's HeaderScreen puts one above and one below its content.
 */
@Composable
fun InsetSpacer(modifier: Modifier) {
    Spacer(modifier)
}
