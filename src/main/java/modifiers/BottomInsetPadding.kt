package modifiers

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * Pads by the window's bottom inset, the navigation bar (the SDK's HeaderScreen's bottom spacer).
 */
fun Modifier.bottomInsetPadding(): Modifier = this.navigationBarsPadding()
