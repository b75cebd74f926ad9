package com.cylanix.libs.geolocationsdk.events

/**
 * No stored token passes for the session, region and product (its code).
 */
data class NoSuccessfulJWTFound(val sessionId: String, val region: String, val product: String)
