package webview

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import com.cylanix.coremodules.webview.CoreWebView

/**
 * The container screen's web content: the CoreWebView loading [url], the spinner while
 * [showSpinner], and the offline or error screen once the page failed to load (error code -2,
 * host unreachable, gives the offline screen, as the view model's ErrorType does).
 *
 * Every load error goes to [onWebViewMessage], every finished load to [onPathReceived]; once a
 * page has loaded, the safe-area insets of the screen go to [onSafeAreaInsetsReceived] (see
 * ActionInvoker kind 0). A pending back press ([BackPressedState.Warning]) goes back in the web
 * history when there is one, and otherwise takes the exit path, [onBackPressed]. Retry loads the
 * page again and reports [onRefresh].
 *
 * With [hideBottomNav] the web view draws under the navigation bar and the page gets its height as
 * the bottom inset; without it the web view stops above the navigation bar and the bottom inset is 0.
 */
@Composable
fun Content(
    url: String,
    hideBottomNav: Boolean,
    onWebViewMessage: (Int, String) -> Unit,
    onPathReceived: (String) -> Unit,
    backPressedState: BackPressedState,
    showSpinner: Boolean,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit,
    onWebViewCreated: (CoreWebView) -> Unit,
    onSafeAreaInsetsReceived: (CoreWebView, WebViewInsets) -> Unit,
) {
    var webView by remember { mutableStateOf<CoreWebView?>(null) }
    // The error code of the last failed load, null while the page is fine.
    var loadError by remember(url) { mutableStateOf<Int?>(null) }

    val layoutDirection = LocalLayoutDirection.current
    // Read from the live window insets each time, so the insets sent after a load are current.
    val contentPadding = if (hideBottomNav) {
        WindowInsets.safeDrawing.asPaddingValues()
    } else {
        WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top).asPaddingValues()
    }

    val factory = remember(url) {
        WebViewFactory(
            url,
            { view: CoreWebView ->
                webView = view
                onWebViewCreated(view)
            },
            { errorCode: Int, description: String ->
                loadError = errorCode
                onWebViewMessage(errorCode, description)
            },
            onPathReceived,
            contentPadding,
            onSafeAreaInsetsReceived,
            layoutDirection,
        )
    }

    LaunchedEffect(backPressedState) {
        if (backPressedState is BackPressedState.Warning && loadError == null) {
            val page = webView?.webView
            if (page != null && page.canGoBack()) page.goBack() else onBackPressed()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        key(url) {
            AndroidView(
                factory = { context: Context -> factory(context) as CoreWebView },
                modifier = if (hideBottomNav) Modifier.fillMaxSize() else Modifier.fillMaxSize().navigationBarsPadding(),
            )
        }

        val retry = {
            loadError = null
            webView?.webView?.reload()
            onRefresh()
        }
        when (loadError) {
            null -> if (showSpinner) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            -2 -> showOfflineScreen(backPressedState, retry, onBackPressed)
            else -> showRetryScreen(backPressedState, retry, onBackPressed)
        }
    }
}
