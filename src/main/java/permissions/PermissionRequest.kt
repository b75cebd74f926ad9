package permissions

import webview.WebViewEvent

/**
 * A page's request for a permission, which the connector ([PermissionStatusStore.launcher]) reports
 * to the container screen on its events: the screen asks the user and submits the answer.
 */
data class PermissionRequest(val type: PermissionType) : WebViewEvent
