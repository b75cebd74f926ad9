package com.cylanix.libs.geolocationsdk.contract

import kotlinx.coroutines.flow.Flow

/**
 * The geolocation SDK as other modules find it in the IoC container: the stream of geolocation
 * token changes.
 */
interface IGeolocationSdk {
    val observableGeoTokenEvents: Flow<GeoTokenEvent>
}
