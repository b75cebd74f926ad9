package modifiers

import androidx.compose.ui.Modifier

/**
 * This modifier followed by [other] when [condition] holds, this modifier alone otherwise (the logo
 * image's density modifier, the menu's child indent).
 */
fun Modifier.thenIf(condition: Boolean, other: Modifier): Modifier = if (condition) this.then(other) else this
