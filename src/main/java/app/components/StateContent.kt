package app.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Shows [content] once [isLoaded] answers true for the state's current value, and [loading] until
 * then (the account menu: its placeholder rows, then the menu).
 */
@Composable
fun StateContent(
    state: State<*>,
    isLoaded: (Any?) -> Any?,
    loading: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    if (isLoaded(state.value) == true) {
        content()
    } else {
        loading()
    }
}

/** The background of a loading placeholder: [color] behind the content. */
fun Modifier.placeholderBackground(color: Color): Modifier = background(color)
