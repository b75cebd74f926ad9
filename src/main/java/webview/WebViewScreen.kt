package webview

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import splash.showSplash
import theme.AppTheme

/**
 * The container screen (WebViewActivity's content): the splash while the view model has no URL
 * yet, then the web content with the safe-area bars (StatusBarsContent). Every event of the
 * screen goes to [WebViewModel.onAction]. A back press that reached the screen is acknowledged
 * once the screen has acted on it; when the web view has no history left the activity finishes.
 *
 * [isFullScreen] keeps the coloured safe-area bars off; [safeAreaColorTop] and
 * [safeAreaColorBottom] are their colours ("#RRGGBB", blank for none).
 */
@Composable
fun WebViewScreen(
    viewModel: WebViewModel,
    isFullScreen: Boolean,
    safeAreaColorTop: String,
    safeAreaColorBottom: String,
) {
    val state by viewModel.exposedState.collectAsState()
    val activity = LocalContext.current as? Activity

    AppTheme(state.branding, isSystemInDarkTheme()) {
        if (state.urlState is Initial) {
            showSplash(state.splashScreenCopy, Modifier, state.secondaryLogoCopy)
        } else {
            StatusBarsContent(
                state,
                isFullScreen,
                safeAreaColorTop,
                safeAreaColorBottom,
                Modifier,
                viewModel::onAction,
                { activity?.finish() },
            ).invoke()
        }
    }

    LaunchedEffect(state.backPressedState) {
        if (state.backPressedState is BackPressedState.Warning) {
            viewModel.onAction(BackPressedAcknowledged)
        }
    }
}
