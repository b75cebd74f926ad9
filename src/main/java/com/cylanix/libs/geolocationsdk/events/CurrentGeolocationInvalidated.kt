package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The current geolocation of the licence's region no longer holds and is to be made again.
 */
data class CurrentGeolocationInvalidated(val licenseName: String, val flowIdentifier: FlowIdentifier)
