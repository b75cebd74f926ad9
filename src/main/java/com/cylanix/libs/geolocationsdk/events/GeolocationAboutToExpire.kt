package com.cylanix.libs.geolocationsdk.events

/**
 * The token of a session, region and product (its code) is about to expire.
 */
data class GeolocationAboutToExpire(val sessionId: String, val region: String, val product: String)
