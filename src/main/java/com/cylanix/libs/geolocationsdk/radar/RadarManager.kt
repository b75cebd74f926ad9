/*
 * Requests verified location tokens from the Radar SDK and turns each outcome into a sticky
 * GeolocationClientResponse on the bus or a failure callback through callbackStore. initialize
 * sets Radar up with a publishable key and skips the setup when the key matches the one already
 * recorded in radarInitializedWithPublishableKey. callRadar sets the user ID, product, metadata
 * and expected jurisdiction on the global Radar object, then calls trackVerified. Its completion
 * callback goes through handleRadarResponse and, on SUCCESS, through handleRadarSuccess. All
 * failure paths report the region, product code and flowIdentifier of the request that produced
 * them.
 */
package com.cylanix.libs.geolocationsdk.radar

import android.content.Context

import app.eventbus.EventPoster

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.geocomply.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationClientResponse
import com.cylanix.libs.geolocationsdk.utils.removeNull

import io.radar.sdk.Radar
import io.radar.sdk.Radar.RadarStatus
import io.radar.sdk.model.RadarVerifiedLocationToken

import converter.MetadataConverter

/**
 * Manages location packet generation via Radar.
 * Handles permissions, user identification, initialization, and callback delivery.
 */
class RadarManager(
    private val context: Context,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val configStore: IConfigStore,
    private val bus: EventPoster,
    private val logHandler: ILogHandler
) : IRadarManager {

    /**
     * Publishable key Radar was last initialized with.
     */
    var radarInitializedWithPublishableKey: String? = null

    /**
     * Calls Radar to generate a location token.
     *
     * @param sessionId Session identifier.
     * @param region Region for which the token is requested.
     * @param productArea Product area the token will be used for.
     * @param flowIdentifier Unique identifier for the flow.
     * @throws IllegalStateException if User ID is null.
     */
    @Throws(ConfigNotSetException::class)
    override fun callRadar(sessionId: String, region: String, productArea: ProductArea, flowIdentifier: FlowIdentifier){
        // A null session or a null userId both end here. The failure is logged to the client
        // callback, if one is set, and an IllegalStateException reaches the caller before any
        // Radar setting is changed.
        val userId = configStore.config.session?.userId ?: run {
            callbackStore.callback?.logEvent("RADAR User ID is null")
            throw IllegalStateException("RADAR User ID is null. Cannot proceed the call to Radar.")
        }

        // Set metadata
        val metadata = mutableMapOf<String, String?>().apply {
            // Null values are allowed here and are passed through removeNull(false) before
            // MetadataConverter builds Radar's metadata.
            put(RadarMetadataKeyEnum.PRODUCT.key, productArea.code)
            put(RadarMetadataKeyEnum.SESSIONID.key, sessionId)
            put(RadarMetadataKeyEnum.APPNAME.key, appConfig.appName)
            put(RadarMetadataKeyEnum.APPVERSION.key, appConfig.appVersion)
            put(RadarMetadataKeyEnum.SDKVERSION.key, "3.0.4-hotfix.1")
            put(RadarMetadataKeyEnum.FLOWIDENTIFIER.key, flowIdentifier.flowUUID)
        }

        // These settings go to the shared Radar object, so each call replaces the values left by
        // an earlier call. They must come before trackVerified so that request carries them.
        Radar.setUserId(userId)
        Radar.setProduct(productArea.code)
        Radar.setMetadata(MetadataConverter.toMetadata(metadata.removeNull(false)))
        // The expected jurisdiction pairs the configured country's enum name with the caller's
        // region argument.
        Radar.setExpectedJurisdiction(configStore.config.country.name, region)
        callbackStore.callback?.logEvent("Calling RADAR")
        logHandler.log(InfoEvent.SDK_REQUEST_GEOLOCATION_FROM_GEOCOMPLY, flowIdentifier)
        // The closure keeps region and productArea, which Radar does not return, so
        // handleRadarResponse can report failures against the original request.
        Radar.trackVerified(
            reason = flowIdentifier.reason
        ) { status, token ->
            handleRadarResponse(region, productArea, token, status, flowIdentifier)
        }
    }

    /**
     * Handles the response from Radar and delivers the result to the callback.
     */
    internal fun handleRadarResponse(
        region: String,
        productArea: ProductArea,
        location: RadarVerifiedLocationToken?,
        status: RadarStatus,
        flowIdentifier: FlowIdentifier
    ) {
        // Every non-success status is logged once as a GEOCOMPLY_RESPONSE error, with the status
        // name under gcFailure, before it is mapped to a callback below.
        if (status != RadarStatus.SUCCESS) {
            logHandler.log(ErrorEvent.GEOCOMPLY_RESPONSE, flowIdentifier) {
                mapOf("gcFailure" to mapOf("radarStatus" to status.name))
            }
        }

        // Permission errors map to LocationPermissions, location errors to NoLocationServices, and
        // the listed key, Bluetooth, network, HTTP and unknown errors to LocationRequest. Any
        // status not named here produces no callback.
        when (status) {
            RadarStatus.SUCCESS -> handleRadarSuccess(location, flowIdentifier)
            RadarStatus.ERROR_PERMISSIONS ->
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    region, productArea.code, GeolocationError.LocationPermissions, flowIdentifier
                )

            RadarStatus.ERROR_LOCATION ->
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    region, productArea.code, GeolocationError.NoLocationServices, flowIdentifier
                )

            in listOf(
                RadarStatus.ERROR_PUBLISHABLE_KEY, RadarStatus.ERROR_BLUETOOTH, RadarStatus.ERROR_NETWORK,
                RadarStatus.ERROR_BAD_REQUEST, RadarStatus.ERROR_UNAUTHORIZED, RadarStatus.ERROR_PAYMENT_REQUIRED,
                RadarStatus.ERROR_FORBIDDEN, RadarStatus.ERROR_NOT_FOUND, RadarStatus.ERROR_RATE_LIMIT,
                RadarStatus.ERROR_SERVER, RadarStatus.ERROR_UNKNOWN
            ) -> callbackStore.callback?.locationFailureWithFlowIdentifier(region, productArea.code, GeolocationError.LocationRequest, flowIdentifier)
            else -> Unit

        }
    }

    internal fun handleRadarSuccess(
        location: RadarVerifiedLocationToken?,
        flowIdentifier: FlowIdentifier
    ) {
        // A SUCCESS status with a null token counts as a failure: a blank-token error is logged
        // and FailedToGenerateGeoPacket is posted instead of GeopacketAvailable.
        if (location != null) {
            bus.postSticky(GeolocationClientResponse(GeopacketAvailable(location.token, flowIdentifier)))
        } else {
            logHandler.log(ErrorEvent.GEOCOMPLY_BLANK_TOKEN, flowIdentifier)
            bus.postSticky(GeolocationClientResponse(FailedToGenerateGeoPacket(flowIdentifier)))
        }
    }

    /**
     * Initializes Radar with the provided solution doc.
     */
    override fun initialize(radarSolutionDoc: RadarSolutionDoc) {
        val publishableKey = radarSolutionDoc.publishableKey
        // The field starts null, so the first call always initializes. Later calls re-initialize
        // only when the key changes, and a repeat with the same key only logs.
        if (publishableKey != radarInitializedWithPublishableKey) {
            initializeRadar(publishableKey)
            radarInitializedWithPublishableKey = publishableKey
            // Only the first 8 characters of the key are logged, followed by ****. A shorter key
            // is logged whole, because take(8) returns the entire string.
            callbackStore.callback?.logEvent("RADAR initialized", mapOf("Radar API Key" to publishableKey.take(8) + "****"))
        } else {
            callbackStore.callback?.logEvent("RADAR is already initialized", mapOf("Radar API Key" to publishableKey.take(8) + "****"))
        }
    }

    internal fun initializeRadar(publishableKey: String) {
        // Uses the context given to the constructor and passes fraud = true on every
        // initialization.
        Radar.initialize(context, publishableKey, fraud = true)
    }
}
