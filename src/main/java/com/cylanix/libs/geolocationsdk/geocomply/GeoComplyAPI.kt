/*
 * Turns each ExecuteGeoComplyClientRequest taken from the bus into one synchronous GeoComply
 * client call on an RxJava io thread. It answers on the same bus with a sticky
 * GeolocationClientResponse. The subscription is made in the constructor, so requests are handled
 * from the moment the API exists. Each request gets a new client set up with its licence, user id
 * and the flow's reason.
 */
package com.cylanix.libs.geolocationsdk.geocomply

import app.eventbus.TaggedEventBus
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.usecases.ExecuteGeoComplyClientRequest
import com.cylanix.libs.geolocationsdk.usecases.GeolocationClientResponse
import com.geocomply.client.GeoComplyClient
import com.geocomply.client.GeoComplyClientException
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.schedulers.Schedulers

/**
 * Runs the GeoComply client for each ExecuteGeoComplyClientRequest on the bus, off the caller's
 * thread, and posts its answer as RadarManager does: GeolocationClientResponse (sticky) with the
 * GeopacketAvailable, or FailedToGenerateGeoPacket when the client gives no packet or fails.
 */
class GeoComplyAPI(
    private val bus: TaggedEventBus,
    private val appConfig: AppConfig,
    private val logHandler: ILogHandler,
) {
    private val requests = SdkUtilsRxSourceSubject(bus, ExecuteGeoComplyClientRequest::class.java).subject()

    init {
        // The client call runs on an io thread instead of the thread the request arrives on.
        requests.subscribe { request -> Schedulers.io().scheduleDirect { execute(request) } }
    }

    private fun execute(request: ExecuteGeoComplyClientRequest) {
        val flow = request.flowIdentifier
        logHandler.log(InfoEvent.SDK_REQUEST_GEOLOCATION_FROM_GEOCOMPLY, flow)
        val client = GeoComplyClient(appConfig.context).apply {
            setLicense(request.license)
            setUserId(request.userId)
            setGeolocationReason(flow.reason)
        }
        // A client exception is logged with its message and becomes a null packet, so it ends in
        // the same failure post as a blank packet.
        val packet = try {
            client.requestGeolocation()
        } catch (e: GeoComplyClientException) {
            logHandler.log(ErrorEvent.GEOCOMPLY_RESPONSE, flow) { mapOf("gcFailure" to e.message) }
            null
        }
        if (packet.isNullOrBlank()) {
            // A null packet means the exception above was already logged, so the blank-token error
            // is logged only for a non-null blank packet.
            if (packet != null) logHandler.log(ErrorEvent.GEOCOMPLY_BLANK_TOKEN, flow)
            bus.postSticky(GeolocationClientResponse(FailedToGenerateGeoPacket(flow)))
        } else {
            bus.postSticky(GeolocationClientResponse(GeopacketAvailable(packet, flow)))
        }
    }
}
