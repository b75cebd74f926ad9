package com.cylanix.libs.geolocationsdk.logging

/**
 * Names one geolocation flow from the app's request to its result, so the events and logs of a
 * flow can be matched: a unique id, the reason the app gave and whether a fresh location was
 * forced.
 */
data class FlowIdentifier(
    val flowUUID: String,
    val reason: String,
    val force: Boolean,
)
