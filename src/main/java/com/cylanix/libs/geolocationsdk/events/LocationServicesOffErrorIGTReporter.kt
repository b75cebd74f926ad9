package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * A flow stopped because device location services are off.
 */
data class LocationServicesOffErrorIGTReporter(val flowIdentifier: FlowIdentifier)
