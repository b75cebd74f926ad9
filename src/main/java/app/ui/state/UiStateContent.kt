package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Draws a screen's state: [stateKey] reads the current state from [state]; a state of type [T]
 * (the loaded state) is drawn by [content], any other (loading) by [placeholder].
 */
@Composable
inline fun <S, reified T> UiStateContent(
    state: State<S>,
    stateKey: (Any?) -> S,
    placeholder: @Composable () -> Unit,
    content: @Composable (T) -> Unit,
) {
    val current = stateKey(state)
    if (current is T) content(current) else placeholder()
}
