package webview2

/**
 * Shows or hides the core web view's page: the chrome client hides it while a full-screen video
 * (a custom view) covers the window, and shows it again when the video leaves full screen.
 */
interface WebViewVisibilityHandler {
    fun setVisible(isVisible: Boolean)
}
