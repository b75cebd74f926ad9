package com.cylanix.libs.geolocationsdk.usecases

import android.os.Handler
import android.os.Looper
import app.eventbus.TaggedEventBus
import com.cylanix.libs.geolocationsdk.api.GeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.callbackdata.KnownRule
import com.cylanix.libs.geolocationsdk.callbackdata.Rule
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.LegacyGeoComplyLocationDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.events.NoSuccessfulJWTFound
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.geocomply.LocationStatus
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date

/**
 * The legacy GeoComply location step of the SDK, on the bus:
 * - a GeolocationStatusChange is kept in the location store; IN_PROGRESS is told to the app, and
 *   the stored location doc answers it when it passed for the flow's region, session and product
 *   and has not expired (the app is told it passed, with its token); otherwise, or when the app
 *   forced a fresh location, NoSuccessfulJWTFound goes on;
 * - a RequestGeolocation marks a request in progress (ExecuteGeolocationRequest, sticky) and asks
 *   the GeoComply client for a geopacket (ExecuteGeoComplyClientRequest);
 * - the client's GeopacketAvailable for that request goes to the geolocation server, off the
 *   caller's thread; the location doc it answers is stored and ends the flow: passed with its token,
 *   or rejected with its user messages as troubleshooters. A failed request is stored as the
 *   location failure and told to the app as Api.
 */
class LegacyGeoComplyLocationUseCase(
    private val apiClient: GeolocationApiNetworkClient,
    private val bus: TaggedEventBus,
    private val locationStore: ILocationStore,
    private val callbackStore: ICallbackStore,
) {
    private val statusChange = SdkUtilsRxSourceSubject(bus, GeolocationStatusChange::class.java).subject()
    private val requestGeolocation = SdkUtilsRxSourceSubject(bus, RequestGeolocation::class.java).subject()
    private val clientResponse = SdkUtilsRxSourceSubject(bus, GeolocationClientResponse::class.java).subject()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // On the main looper once the current delivery is done: the manual flow pairs
        // NoSuccessfulJWTFound with the StartGeolocation that it is still handing out (on the main
        // thread) while the status is posted; another thread could post it before the pairing has it.
        statusChange.subscribe { change -> mainHandler.post { onStatusChange(change) } }
        requestGeolocation.subscribe { request ->
            bus.postSticky(ExecuteGeolocationRequest())
            bus.post(
                ExecuteGeoComplyClientRequest(
                    request.license, request.userId, request.sessionId,
                    request.region, request.productArea, request.flowIdentifier
                )
            )
        }
        clientResponse.map { it.response }.ofType(GeopacketAvailable::class.java).subscribe { packet ->
            val request = bus.getStickyEvent(RequestGeolocation::class.java) as RequestGeolocation?
            if (request != null && request.flowIdentifier == packet.flowIdentifier) {
                Schedulers.io().scheduleDirect { fetchLocationDoc(packet.token, request) }
            }
        }
    }

    private fun onStatusChange(change: GeolocationStatusChange) {
        locationStore.storeLocationStatus(change.status)
        if (change.status != LocationStatus.IN_PROGRESS) return
        val callback = callbackStore.getCallback()
        callback?.locationInProgressWithFlowIdentifier(change.region, change.productArea, change.flowIdentifier)
        val find = change.jwt
        val jwt = locationStore.getJWT()
        val expiry = locationStore.getJWTExpiry()
        val found = !change.isManuallyRequest && jwt != null &&
            locationStore.getJWTResult() == true &&
            locationStore.getJWTRegion() == find.region &&
            locationStore.getJWTSession() == find.sessionId &&
            locationStore.isValidForProduct(find.product) &&
            expiry != null && expiry.after(Date())
        if (found) {
            locationStore.storeLocationStatus(LocationStatus.VERIFIED)
            callback?.geolocationPassedWithFlowIdentifier(find.region, find.product, jwt!!, find.flowIdentifier)
        } else {
            bus.post(NoSuccessfulJWTFound(find.sessionId, find.region, find.product))
        }
    }

    private fun fetchLocationDoc(geopacket: String, request: RequestGeolocation) {
        val product = request.productArea.code
        val callback = callbackStore.getCallback()
        try {
            val json = apiClient.getLocationDoc(geopacket, request.userId, request.sessionId, request.region, product)
            val doc = LegacyGeoComplyLocationDoc.parse(json) ?: throw IOException("Unreadable location doc")
            locationStore.storeLocationData(doc)
            locationStore.storeLocationStatus(if (doc.result) LocationStatus.VERIFIED else LocationStatus.NOT_VERIFIED)
            bus.removeStickyEvent(ExecuteGeolocationRequest::class.java)
            val jwt = doc.jwt
            if (doc.result && jwt != null) {
                callback?.geolocationPassedWithFlowIdentifier(request.region, product, jwt, request.flowIdentifier)
            } else {
                val troubleshooters = doc.userMessages.orEmpty().map {
                    GeolocationRejection.Troubleshooter(toRule(it.rule), it.title, it.message, it.retry)
                }
                callback?.geolocationRejectedWithFlowIdentifier(
                    request.region, product, GeolocationRejection(troubleshooters), request.flowIdentifier
                )
            }
        } catch (e: Exception) {
            bus.removeStickyEvent(ExecuteGeolocationRequest::class.java)
            val code = (e as? GeolocationApiNetworkClient.ApiError)?.code ?: -1
            locationStore.storeLocationFailure(
                GeolocationFailedDoc(GeolocationFailedEvent(code, e.message), request.region, request.sessionId)
            )
            callback?.locationFailureWithFlowIdentifier(
                request.region, product, GeolocationError.Api(e.message), request.flowIdentifier
            )
        }
    }

    /** The step of the location chain that app.dispatch.MultiActionFunction kind 16 calls. */
    companion object {
        /** A product area's code into its [ProductArea]; a code that no area has gives Unknown. */
        @JvmStatic
        fun fromString(code: String): ProductArea =
            ProductArea.values().firstOrNull { it.code == code } ?: ProductArea.Unknown

        /** A user message's rule name: one of [KnownRule], else Unknown with its name. */
        private fun toRule(name: String): Rule =
            KnownRule.values().firstOrNull { it.name == name }?.let { Rule.Known(it) } ?: Rule.Unknown(name)
    }
}
