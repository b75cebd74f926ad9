package com.cylanix.libs.geolocationsdk.usecases

/**
 * A session, region and product (its code) that need a fresh geolocation.
 */
data class FlowDataFoundGeolocation(val sessionId: String, val region: String, val product: String)
