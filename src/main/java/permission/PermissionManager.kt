package permission

/**
 * One runtime permission that a screen can ask for. Koin binds the location and notification
 * requesters to it under the names "locationPermissionManager" and "notificationPermissionManager";
 * each is built with the activity that asks.
 */
interface PermissionManager {
    /**
     * Suspends until the user has answered; true when the permission is granted.
     */
    suspend fun requestPermission(): Boolean
}
