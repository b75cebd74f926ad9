package webview

/**
 * What the container screen and its web view report to [WebViewModel.onAction]: the activity's
 * launch URL, back presses, permission answers, and the page's loads, failures and insets.
 */
interface WebViewEvent
