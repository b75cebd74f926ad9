package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.geocomply.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The location status of a flow changed; jwt asks for the last token that passed for it.
 */
data class GeolocationStatusChange(
    val status: LocationStatus,
    val region: String,
    val productArea: String,
    val flowIdentifier: FlowIdentifier,
    val isManuallyRequest: Boolean,
    val jwt: FindLastSuccessfulJWT,
)
