package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The app's callback as the SDK's parts call it: log lines, and each state of a location check
 * (in progress, failed, rejected, passed with its token) tagged with the flow it belongs to.
 */
interface IGeolocationCallback {
    fun logEvent(name: String, properties: Map<String, Any> = emptyMap())

    fun locationFailureWithFlowIdentifier(
        planName: String?,
        productArea: String?,
        error: GeolocationError,
        flowIdentifier: FlowIdentifier,
    )

    fun locationInProgressWithFlowIdentifier(
        planName: String?,
        productArea: String?,
        flowIdentifier: FlowIdentifier,
    )

    fun geolocationRejectedWithFlowIdentifier(
        planName: String,
        productArea: String,
        rejection: GeolocationRejection,
        flowIdentifier: FlowIdentifier,
    )

    fun geolocationPassedWithFlowIdentifier(
        planName: String,
        productArea: String,
        jwt: String,
        flowIdentifier: FlowIdentifier,
    )
}
