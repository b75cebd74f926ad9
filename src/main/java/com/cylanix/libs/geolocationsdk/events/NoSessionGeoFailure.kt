package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * A geolocation was asked for with no user session.
 */
data class NoSessionGeoFailure(val flowIdentifier: FlowIdentifier)
