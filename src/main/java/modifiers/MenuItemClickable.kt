package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Makes a menu row's part clickable: [onClick] runs on each click. [hasLightBackground] is the
 * row's (a VIP row over a light background); the click is the same either way.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.menuItemClickable(hasLightBackground: Boolean, onClick: () -> Unit): Modifier = clickable(onClick = onClick)
