package com.cylanix.libs.geolocationsdk.geocomply

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The location client reported success but gave no geo packet for the flow.
 */
data class FailedToGenerateGeoPacket(val flowIdentifier: FlowIdentifier)
