package app.ui.layout

import account.hub.LoadedSession
import account.hub.SessionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A section driven by [state]: [header] on top, then [loaded] with the session once it is a
 * [LoadedSession], [loading] until then.
 */
@Composable
fun StateScreen(
    state: State<SessionState>,
    header: @Composable () -> Unit,
    loading: @Composable () -> Unit,
    loaded: @Composable (LoadedSession) -> Unit,
) {
    Column {
        header()
        when (val value = state.value) {
            is LoadedSession -> loaded(value)
            else -> loading()
        }
    }
}

/** This modifier filled with [color]. */
fun Modifier.coloredBackground(color: Color): Modifier = background(color)
