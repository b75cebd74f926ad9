package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.util.ComposeUtils
import app.session4.AccountMenuViewModel

/**
 * Tracks the account hub's screen view: [onStart] runs each time the screen's lifecycle starts
 * (ComposeUtils.OnLifecycleStart, keyed on [viewModel]).
 */
@Composable
fun TrackScreenViewEffect(viewModel: AccountMenuViewModel, onStart: () -> Unit) {
    ComposeUtils.OnLifecycleStart(viewModel, onStart, currentComposer, 0)
}
