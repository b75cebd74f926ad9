package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * A flow stopped because the app lacks the location permissions.
 */
data class LocationPermissionsNotGrantedErrorIGTReporter(val flowIdentifier: FlowIdentifier)
