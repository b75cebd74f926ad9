package com.cylanix.libs.geolocationsdk.session

/**
 * Holds the signed-in user's geolocation session.
 */
interface IGeolocationSessionStore {
    fun hasValidSession(): Boolean
}
