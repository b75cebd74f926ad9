package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Holds the app's callback for the SDK's parts (the manual flow, Radar, the log handler): the
 * app's [IGeolocationSdkCallback] (the location enforcer, which sets itself through
 * GeolocationSdk.setCallback) wrapped as the [IGeolocationCallback] those parts call.
 */
class CallbackStore : ICallbackStore {
    private var wrappedCallback: IGeolocationCallback? = null

    override fun getCallback(): IGeolocationCallback? = wrappedCallback

    fun setCallback(callback: IGeolocationSdkCallback) {
        wrappedCallback = object : IGeolocationCallback {
            override fun logEvent(name: String, properties: Map<String, Any>) {
                callback.logEvent(name, properties)
            }

            // The flow identifier stays with the SDK; the app is told the region, product and the
            // state's data (error, rejection or token).
            override fun locationFailureWithFlowIdentifier(
                planName: String?,
                productArea: String?,
                error: GeolocationError,
                flowIdentifier: FlowIdentifier,
            ) {
                callback.locationFailure(planName, productArea, error)
            }

            override fun locationInProgressWithFlowIdentifier(
                planName: String?,
                productArea: String?,
                flowIdentifier: FlowIdentifier,
            ) {
                callback.locationInProgress(planName, productArea)
            }

            override fun geolocationRejectedWithFlowIdentifier(
                planName: String,
                productArea: String,
                rejection: GeolocationRejection,
                flowIdentifier: FlowIdentifier,
            ) {
                callback.geolocationRejected(planName, productArea, rejection)
            }

            override fun geolocationPassedWithFlowIdentifier(
                planName: String,
                productArea: String,
                jwt: String,
                flowIdentifier: FlowIdentifier,
            ) {
                callback.geolocationPassed(planName, productArea, jwt)
            }
        }
    }
}
