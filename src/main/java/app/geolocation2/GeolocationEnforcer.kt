/*
 * Connects a geolocation SDK to the app. The init block maps the app's environment and domain
 * types onto SDK values, seeds a state flow with them and registers this object as the SDK's
 * callback. The five location callbacks each wrap a GeolocationEvent in a GeolocationMessage and
 * push it onto an unbounded channel. That channel is exposed as a shared flow that replays the
 * latest message. requestLocation records the reason in state, then asks the SDK to locate the
 * user, and the logging callbacks only write to Logcat.
 */
package app.geolocation2

import appdomain.AppDomain2
import appdomain.DfsAppDomain
import appdomain.OmicronAppDomain
import appdomain.PartnerCasinoAppDomain
import appdomain.PicksAppDomain
import appdomain.PredictsAppDomain
import appdomain.PrimaryCasinoAppDomain
import appdomain.RacingAppDomain
import appdomain.SkilledGamesAppDomain
import appdomain.SportsbookAppDomain
import android.content.Context
import android.util.Log
import geolocationmodel.GeolocationEnvironment as SharedUtils
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig
import com.cylanix.libs.location.domain.models.GeolocationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import geolocationapi.ApiClient
import api.ApiConfig
import geolocationmodel.CertGeolocationEnvironment
import geolocationmodel.CustomGeolocationEnvironment
import geolocationmodel.DevGeolocationEnvironment
import geolocationmodel.DevStackGeolocationEnvironment
import geolocationmodel.GeolocationMessage
import status.LocationEventState as GeolocationPayload
import geolocationmodel.ProdGeolocationEnvironment

/**
 * Serves as the SDK callback, the API client and the session clearer at once, so all SDK results
 * pass through this single instance.
 */
internal class GeolocationEnforcer(
    val geolocationSdk: GeolocationSdk,
    private val appContext: Context,
    clientAuthToken: String,
    country: Country,
    appDomain: AppDomain2,
    environment: SharedUtils,
    coroutineScope: CoroutineScope,
) : ApiClient, ProductSessionClearer, ApiConfig,
    IGeolocationSdkCallback {
    /**
     * Current configuration, seeded in init; within this class only requestLocation changes it,
     * and it does so through copy.
     */
    private val stateFlow: MutableStateFlow<GeolocationConfigState>
    /**
     * Returns the same mutable flow rather than a read-only view, so holders of this property can
     * also write the state.
     */
    val configState: MutableStateFlow<GeolocationConfigState> get() = stateFlow
    /**
     * UNLIMITED capacity means trySend from the SDK callbacks never fails for lack of space;
     * messages queue until the shared flow collects them.
     */
    private val eventChannel = Channel<GeolocationMessage>(Channel.UNLIMITED)
    /**
     * Assigned in init, which runs after eventChannel is initialized above, so the channel already
     * exists when this flow is built.
     */
    val eventBus: SharedFlow<GeolocationMessage>
    /**
     * Implements the interface property by returning eventBus, so both names give the same stream.
     */
    override val locationState: SharedFlow<GeolocationMessage> get() = eventBus

    override fun logEvent(
        eventName: String,
        logLevel: LogLevel,
        attributes: Map<String, String>
    ) {
        // Writes at error level whatever logLevel is given; the level only appears inside the
        // message text.
        Log.e(
            "LocationEnforcer", "Event: $eventName, Level: $logLevel, Attributes: $attributes"
        )
    }

    override fun logEvent(name: String, properties: Map<String, Any>) {
        // Properties are printed with their toString values in a single line.
        Log.e(
            "LocationEnforcer", "Event: $name, Properties: $properties"
        )
    }

    override fun beginLogging(
        loggerConfig: LoggerConfig,
        tags: Map<String, String>
    ) {
        // Only logs the logger config and tags; nothing is stored for later use.
        Log.e(
            "LocationEnforcer", "LoggerConfig: $loggerConfig, Tags: $tags"
        )
    }

    /**
     * product is not forwarded; region may be null and is passed into the event as is.
     */
    override fun locationInProgress(
        region: String?,
        product: String?
    ) {
        eventChannel.trySend(
            GeolocationMessage(
                GeolocationPayload(
                    event = GeolocationEvent.LocationInProgress(region)
                )
            )
        )
    }

    override fun locationFailure(
        region: String?,
        product: String?,
        error: GeolocationError
    ) {
        // The SDK error and the region are both carried in the failure event for subscribers.
        eventChannel.trySend(
            GeolocationMessage(
                GeolocationPayload(
                    event = GeolocationEvent.GeolocationFailure.LocationFailure(error, region)
                )
            )
        )
    }

    override fun geolocationRejected(
        region: String,
        product: String,
        rejection: GeolocationRejection
    ) {
        // A rejection becomes a GeolocationFailure subtype, the same family as locationFailure, so
        // subscribers can handle both under one branch.
        eventChannel.trySend(
            GeolocationMessage(
                GeolocationPayload(
                    event = GeolocationEvent.GeolocationFailure.GeoComplyRejected(
                        rejection,
                        region
                    )
                )
            )
        )
    }

    override fun geolocationInvalidated(
        region: String?,
        products: List<String>?,
        invalidatedForReason: GeolocationInvalidation
    ) {
        // An invalidation is emitted as LocationInProgress(region), the same event
        // locationInProgress sends; the products and invalidatedForReason are not passed on.
        eventChannel.trySend(
            GeolocationMessage(
                GeolocationPayload(
                    event = GeolocationEvent.LocationInProgress(region)
                )
            )
        )
    }

    override fun geolocationPassed(
        region: String,
        product: String,
        jwt: String
    ) {
        // The jwt from the SDK travels inside the success event, so subscribers read it from the
        // message.
        eventChannel.trySend(
            GeolocationMessage(
                GeolocationPayload(
                    event = GeolocationEvent.GeolocationSuccess(
                        jwt,
                        region
                    )
                )
            )
        )
    }

    /**
     * The reason is stored in state first and then given to the SDK.
     */
    fun requestLocation(reason: String) {
        // update retries its copy until the write lands, and because it runs before the SDK call
        // the reason is kept even when that call throws.
        stateFlow.update { state ->
            state.copy(latestReason = reason)
        }
        try {
            geolocationSdk.locateUser(reason, false)
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the caller gets no signal and no event
            // reaches eventBus for this request.
            Log.e("LocationEnforcer", "Location client error", e)
        }
    }

    /**
     * Statements run in order, and setCallback comes last, so SDK callbacks can only arrive once
     * eventBus and stateFlow are set.
     */
    init {
        // Shares channel events lazily, replaying the latest one to new subscribers
        eventBus = eventChannel.receiveAsFlow().shareIn(
            coroutineScope,
            SharingStarted.Lazily,
            1
        )

        // An environment subtype not listed in the when throws IllegalArgumentException, which
        // fails construction; domains that carry a state fall back to "NJ" when it is null, e.g. a
        // SportsbookAppDomain with null state becomes AppDomain.Sportsbook("NJ").
        stateFlow = MutableStateFlow(
            GeolocationConfigState(
                clientAuthToken = clientAuthToken,
                country = country,
                latestReason = null,
                session = null,
                environment = when (environment) {
                    is ProdGeolocationEnvironment -> Environment.Prod
                    is CustomGeolocationEnvironment -> Environment.QA
                    is DevStackGeolocationEnvironment -> Environment.DevStack(environment.stackName)
                    is CertGeolocationEnvironment -> Environment.Cert
                    is DevGeolocationEnvironment -> Environment.Dev
                    else -> throw IllegalArgumentException(
                        "Not supported environment in container: $environment"
                    )
                },
                appDomain = when (appDomain) {
                    is SportsbookAppDomain -> AppDomain.Sportsbook(
                        appDomain.state ?: "NJ"
                    )
                    is PrimaryCasinoAppDomain, PartnerCasinoAppDomain -> AppDomain.Casino(
                        appDomain.state ?: "NJ"
                    )
                    is SkilledGamesAppDomain -> {
                        // Each of these four domains maps to a value with no state argument.
                        AppDomain.SkilledGames
                    }
                    is RacingAppDomain -> {
                        AppDomain.Racing
                    }
                    is DfsAppDomain -> {
                        AppDomain.DFS
                    }
                    is PicksAppDomain -> {
                        AppDomain.Picks
                    }
                    is PredictsAppDomain -> AppDomain.Futures(
                        appDomain.state ?: "NJ"
                    )
                    is OmicronAppDomain -> AppDomain.Omicron(
                        appDomain.state ?: "NJ"
                    )
                },
            )
        )
        // The SDK's callbacks come here once the enforcer exists.
        geolocationSdk.setCallback(this)
    }
}
