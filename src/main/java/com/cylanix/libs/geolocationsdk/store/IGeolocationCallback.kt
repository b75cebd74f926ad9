package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The app's callback as the SDK's parts call it: log lines, and failures tagged with the flow
 * they belong to.
 */
interface IGeolocationCallback {
    fun logEvent(name: String, properties: Map<String, Any> = emptyMap())

    fun locationFailureWithFlowIdentifier(
        planName: String?,
        productArea: String?,
        error: GeolocationError,
        flowIdentifier: FlowIdentifier,
    )
}
