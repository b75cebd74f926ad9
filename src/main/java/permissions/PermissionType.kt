package permissions

/**
 * The runtime permissions that a page can ask the container screen for through the permission
 * bridges.
 */
enum class PermissionType {
    LOCATION,
    NOTIFICATION
}
