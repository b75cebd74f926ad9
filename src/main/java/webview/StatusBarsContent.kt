/*
 * A composable function object that shows the web content while the URL state is Verified. It
 * draws coloured strips over the system status-bar and navigation-bar areas. Every web-view
 * callback is wrapped in an adapter that sends a WebViewEvent to onSelected, and each adapter is
 * remembered per onSelected.
 */
package webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import webview.Initial as ManagedAccount
import webview.LoadUrl as Verified
import webview.Loading as Idle

/**
 * State and styling come in through the constructor, and invoke() renders them, so a new instance
 * is needed to change any of them.
 */
class StatusBarsContent(
    private val state: WebViewState,
    private val suppressBars: Boolean,
    private val topColor: String,
    private val bottomColor: String,
    private val modifier: Modifier,
    private val onSelected: (WebViewEvent) -> Unit,
    private val onDismiss: () -> Unit,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val accountState = state.urlState
        // Bars are suppressed while urlState is ManagedAccount, while status is Idle (the same
        // moment the spinner shows), or when suppressBars is set.
        val webViewStatus = state.webViewStatus

        // Bars are drawn when at least one of the two colours is set
        val shouldShowBars = !(accountState is ManagedAccount || webViewStatus is Idle || suppressBars ||
                (topColor.isBlank() && bottomColor.isBlank()))

        Box(
            modifier = modifier.fillMaxSize()
        ) {
            // Only Verified renders Content, so any other URL state leaves the Box empty apart
            // from any bars.
            when (accountState) {
                is Verified -> {
                    // Each remember(onSelected) keeps one adapter instance across recompositions
                    // until onSelected changes. Back press sends BackPressed to onSelected before
                    // calling onDismiss.
                    Content(
                        url = accountState.url,
                        hideBottomNav = state.isFullScreen,
                        onWebViewMessage = remember(onSelected) { WebViewMessageHandler(onSelected) },
                        onPathReceived = remember(onSelected) { NavigationRouter(onSelected) },
                        backPressedState = state.backPressedState,
                        showSpinner = webViewStatus is Idle,
                        onRefresh = { onSelected(Refresh) },
                        onBackPressed = {
                            onSelected(BackPressed)
                            onDismiss()
                        },
                        onWebViewCreated = remember(onSelected) { WebView2(onSelected) },
                        onSafeAreaInsetsReceived = remember(onSelected) { Event3(onSelected) },
                    )
                }
            }
            // The strips come after Content in the same Box, so they are drawn on top of the web
            // content.
            if (shouldShowBars) {
                // Strip heights equal the current system inset sizes, so a zero inset produces a
                // zero-height strip.
                val statusBarsPadding = WindowInsets.statusBars.asPaddingValues()
                val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()

                if (!topColor.isBlank()) {
                    // The top strip sits at the Box's default top-start position. Color.parseColor
                    // accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException for strings it does not recognise.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(statusBarsPadding.calculateTopPadding())
                            .background(
                                color = Color(android.graphics.Color.parseColor(topColor)),
                                shape = RectangleShape
                            )
                    )
                }

                // The bottom strip is aligned to BottomCenter so it covers the navigation-bar
                // inset.
                if (!bottomColor.isBlank()) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(navigationBarsPadding.calculateBottomPadding())
                            .background(
                                color = Color(android.graphics.Color.parseColor(bottomColor)),
                                shape = RectangleShape
                            )
                    )
                }
            }
        }
    }
}
