package webview

/**
 * The user's answer to the location permission request.
 */
data class LocationPermissionResult(val granted: Boolean) : WebViewEvent
