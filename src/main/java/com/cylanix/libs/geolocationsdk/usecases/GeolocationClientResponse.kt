package com.cylanix.libs.geolocationsdk.usecases

/**
 * What the location client answered for a flow: GeopacketAvailable or FailedToGenerateGeoPacket.
 */
data class GeolocationClientResponse(val response: Any)
