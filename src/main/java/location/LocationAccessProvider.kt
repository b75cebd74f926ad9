package location

import permission.PermissionManager

/**
 * Asks the user for location access: the runtime permissions, then the device's location
 * settings. True when both are granted. As a [PermissionManager] (Koin's
 * "locationPermissionManager"), its permission request is that location access request.
 */
interface LocationAccessProvider : PermissionManager {
    suspend fun requestLocationAccess(): Boolean

    override suspend fun requestPermission(): Boolean = requestLocationAccess()
}
