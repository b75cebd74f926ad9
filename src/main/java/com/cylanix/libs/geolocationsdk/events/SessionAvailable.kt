package com.cylanix.libs.geolocationsdk.events

/**
 * Posted when the app sets a user session.
 */
data class SessionAvailable(val userId: String, val sessionId: String)
