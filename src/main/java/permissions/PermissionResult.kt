package permissions

/**
 * The user's answer to one permission request: which permission, and whether it was granted.
 */
data class PermissionResult(val type: PermissionType, val granted: Boolean)
