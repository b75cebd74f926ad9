package location

/**
 * Asks the user for location access: the runtime permissions, then the device's location
 * settings. True when both are granted.
 */
interface LocationAccessProvider {
    suspend fun requestLocationAccess(): Boolean
}
