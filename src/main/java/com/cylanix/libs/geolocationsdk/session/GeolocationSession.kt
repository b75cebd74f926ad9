package com.cylanix.libs.geolocationsdk.session

/**
 * The signed-in user's session as the web page hands it over: user id, auth token, session id.
 */
data class GeolocationSession(
    val userId: String,
    val userAuthToken: String,
    val sessionId: String,
)
