package com.cylanix.libs.geolocationsdk.usecases

import app.eventbus.TaggedEventBus
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure
import com.cylanix.libs.geolocationsdk.geocomply.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import io.reactivex.SdkUtilsRxSourceSubject

/**
 * Reports the flows that end before a location doc to the app's callback, with the current region
 * and product: a geolocation asked for with no session (NoSessionGeoFailure, MissingData), and a
 * location client that gave no geopacket (FailedToGenerateGeoPacket, LocationRequest), which also
 * ends the request in progress.
 */
class GeolocationFailureUseCase(
    private val bus: TaggedEventBus,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
) {
    private val noSession = SdkUtilsRxSourceSubject(bus, NoSessionGeoFailure::class.java).subject()
    private val clientResponse = SdkUtilsRxSourceSubject(bus, GeolocationClientResponse::class.java).subject()

    init {
        noSession.subscribe {
            callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                regionStore.region,
                productStore.product.code,
                GeolocationError.MissingData("No session"),
                it.flowIdentifier
            )
        }
        clientResponse.map { it.response }.ofType(FailedToGenerateGeoPacket::class.java).subscribe {
            bus.removeStickyEvent(ExecuteGeolocationRequest::class.java)
            callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                regionStore.region,
                productStore.product.code,
                GeolocationError.LocationRequest,
                it.flowIdentifier
            )
        }
    }
}
