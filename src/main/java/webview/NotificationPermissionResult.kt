package webview

/**
 * The user's answer to the notification permission request.
 */
data class NotificationPermissionResult(val granted: Boolean) : WebViewEvent
