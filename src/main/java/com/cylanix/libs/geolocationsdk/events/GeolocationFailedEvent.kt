package com.cylanix.libs.geolocationsdk.events

/**
 * Why the geolocation server gave no location doc: the HTTP status it answered with (-1 when no
 * answer came) and its message.
 */
data class GeolocationFailedEvent(val errorCode: Int, val message: String?)
