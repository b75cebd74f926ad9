package app.design.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a menu row clickable: [onClick] runs on each click. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
