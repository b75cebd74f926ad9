package com.cylanix.libs.geolocationsdk.events

/**
 * A failed location doc request as the location store keeps it: the failure, with the region and
 * session it was for.
 */
data class GeolocationFailedDoc(
    val event: GeolocationFailedEvent,
    val region: String?,
    val sessionId: String?,
)
