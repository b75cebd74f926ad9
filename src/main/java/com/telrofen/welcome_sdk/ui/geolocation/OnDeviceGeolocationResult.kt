package com.telrofen.welcome_sdk.ui.geolocation

/**
 * The device's location as [GeolocationManager] fetches it: the [fetchingState] and, once
 * [FetchingState.FETCHED], the coordinates, the fix's accuracy in metres and the address the
 * platform's geocoder found for them (null where it found none). GeolocationSubmitter sends a
 * FETCHED one to the server.
 */
data class OnDeviceGeolocationResult(
    val fetchingState: FetchingState,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val subLocality: String? = null,
    val locality: String? = null,
    val accuracy: Float? = null,
) {
    /** Where the fetch is: still running, done with a location, or ended without one. */
    enum class FetchingState {
        IN_PROGRESS,
        FETCHED,
        FAILED,
    }
}
