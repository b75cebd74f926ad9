package com.cylanix.libs.geolocationsdk.session

/**
 * Holds the signed-in user's geolocation session; null when signed out.
 */
interface IGeolocationSessionStore {
    var session: GeolocationSession?

    fun hasValidSession(): Boolean
}
