package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The location client produced a geo packet (token) for the flow.
 */
data class GeopacketAvailable(val token: String, val flowIdentifier: FlowIdentifier)
