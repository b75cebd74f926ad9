package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The app asks for the user to be geolocated; starts a flow.
 */
data class GeolocateUser(val flowIdentifier: FlowIdentifier)
