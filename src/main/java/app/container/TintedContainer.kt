/*
 * Wraps composable content in a single coloured Box that centres it.
 */
package app.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** [content] centred in a box of [modifier] filled with [color]. */
@Composable
fun TintedContainer(modifier: Modifier, color: Color, content: @Composable BoxScope.() -> Unit) {
    // The colour is added after the caller's modifier, so any padding set there stays outside the
    // coloured area, and children are centred unless they align themselves.
    Box(modifier.background(color), contentAlignment = Alignment.Center, content = content)
}
