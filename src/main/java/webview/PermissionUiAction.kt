package webview

/**
 * Whether the screen is to ask the user for a permission.
 */
sealed interface PermissionUiAction

/**
 * Nothing to ask.
 */
data object IdlePermissionAction : PermissionUiAction

/**
 * The page asked for the permission: the activity runs the request and reports the answer.
 */
data object PermissionRequested : PermissionUiAction
