/*
 * Runs a manual geolocation request as a chain of event-bus streams wired once in init. A
 * GeolocateUser with a valid session is combined with the latest region, session and product area
 * into a StartGeolocation. That is checked for location services and permissions and turned into
 * an IN_PROGRESS status carrying a last-JWT lookup. A missing JWT or an expiring geolocation turns
 * the pending StartGeolocation into a StartGeoComplyGeolocation, which asks for a license, and a
 * license matching region, session, product area and attempt becomes a RequestGeolocation. Because
 * the chains use withLatestFrom, a trigger is dropped until each paired source has emitted at
 * least once.
 */
package com.cylanix.libs.geolocationsdk.usecases

import io.reactivex.Observable
import app.eventbus.TaggedEventBus
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent
import com.cylanix.libs.geolocationsdk.events.CurrentGeolocationInvalidated
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.events.GeolocationAboutToExpire
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.LocationServicesOffErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure
import com.cylanix.libs.geolocationsdk.events.NoSuccessfulJWTFound
import com.cylanix.libs.geolocationsdk.events.RegionAvailable
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StartGeoComplyGeolocation
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.geocomply.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import io.reactivex.SdkUtilsRxSinkStickySubject
import io.reactivex.SdkUtilsRxSinkSubject
import io.reactivex.SdkUtilsRxSourceSubject
import java.util.concurrent.TimeUnit
import tuple.Quadruple
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The host callback from callbackStore may be absent, and every call to it is null-safe, so
 * failures are then not reported. The feature flag manager is only passed on into each
 * RequestGeolocation.
 */
class ManualFlowUseCase(
    private val bus: TaggedEventBus,
    private val config: IAppStateProvider,
    private val sessionStore: IGeolocationSessionStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager
) {
    /**
     * Each source below is built from the bus for one event class and feeds the chains. Only this
     * one is a var, because a Logout replaces it in init.
     */
    internal var session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
    private val license = SdkUtilsRxSourceSubject(bus, LicenseAvailable::class.java).subject()
    private val regionAvailable = SdkUtilsRxSourceSubject(bus, RegionAvailable::class.java).subject()
    private val productAreaChanged = SdkUtilsRxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
    private val geocomplyUser = SdkUtilsRxSourceSubject(bus, StartGeoComplyGeolocation::class.java).subject()
    private val retryGeolocation = SdkUtilsRxSourceSubject(bus, CurrentGeolocationInvalidated::class.java).subject()
    private val geolocateUser = SdkUtilsRxSourceSubject(bus, GeolocateUser::class.java).subject()
    private val startGeolocation = SdkUtilsRxSourceSubject(bus, StartGeolocation::class.java).subject()
    private val geolocationAboutToExpire = SdkUtilsRxSourceSubject(bus, GeolocationAboutToExpire::class.java).subject()
    private val noJWTFound = SdkUtilsRxSourceSubject(bus, NoSuccessfulJWTFound::class.java).subject()
    private val logout = SdkUtilsRxSourceSubject(bus, Logout::class.java).subject()

    /**
     * Sinks are subscribed as chain outputs. attemptGeolocateUser, attemptGeoComplyUser and
     * requestGeolocation carry the same event classes that geolocateUser, geocomplyUser and
     * startGeolocation are built from, which is how one stage hands work to the next.
     */
    private val attemptGeolocateUser = SdkUtilsRxSinkSubject<GeolocateUser>(bus)
    private val attemptGeoComplyUser = SdkUtilsRxSinkSubject<StartGeoComplyGeolocation>(bus)
    private val findLicense = SdkUtilsRxSinkSubject<FindLicenseEvent>(bus)
    private val requestGeolocation = SdkUtilsRxSinkStickySubject<StartGeolocation>(bus)
    private val requestClientGeolocation = SdkUtilsRxSinkStickySubject<RequestGeolocation>(bus)

    /**
     * Every ProductArea except Unknown. The start stage rejects a StartGeolocation whose product
     * area is not in this list, so an Unknown area fails there.
     */
    private val validProductAreas = ProductArea.values().filter { it != ProductArea.Unknown }

    /**
     * The mapping steps of the chains below, one per stage, as the flow's shared function objects
     * call them (app.dispatch.MultiActionFunction kinds 17 to 26, app.di6.KoinDefinitionFactory
     * kind 6). The chains' longer steps call them too.
     */
    companion object {
        /** The retry stage pairs each invalidated geolocation with the latest region. */
        @JvmStatic
        fun pairWithRegion(found: CurrentGeolocationInvalidated, region: RegionAvailable): Pair<CurrentGeolocationInvalidated, RegionAvailable> =
            found to region

        /** The retry stage: the invalidated geolocation's flow identifier. */
        @JvmStatic
        fun extractFlowIdentifier(pair: Pair<*, *>): FlowIdentifier =
            (pair.first as CurrentGeolocationInvalidated).flowIdentifier

        /**
         * Same mapping as the retry chain: the invalidated flow's identifier starts a new
         * GeolocateUser.
         */
        @JvmStatic
        fun toGeolocateUser(flowIdentifier: FlowIdentifier): GeolocateUser = GeolocateUser(flowIdentifier)

        /** (region, sessionId, product area, flow) into the StartGeolocation of that flow. */
        @JvmStatic
        fun toStartGeolocation(quadruple: Quadruple<*, *, *, *>): StartGeolocation {
            // The element order must be region, sessionId, product area, flow. An element of
            // another type, or a null, makes a cast below throw.
            val (region, sessionId, product, flow) = quadruple
            return StartGeolocation(
                region as String, sessionId as String, product as ProductArea, flowIdentifier = flow as FlowIdentifier
            )
        }

        /**
         * Same mapping as the no-session chain, keeping the flow identifier of the rejected
         * request.
         */
        @JvmStatic
        fun toNoSessionFailure(geolocateUser: GeolocateUser): NoSessionGeoFailure =
            NoSessionGeoFailure(geolocateUser.flowIdentifier)

        /**
         * Drops everything but sessionId, region and product, so a no-JWT event and an expiry
         * event look the same downstream.
         */
        @JvmStatic
        fun toFoundFromNoJwt(noJwt: NoSuccessfulJWTFound): FlowDataFoundGeolocation =
            FlowDataFoundGeolocation(noJwt.sessionId, noJwt.region, noJwt.product)

        /** Keeps the product area as the enum, as the no-JWT stage does. */
        @JvmStatic
        fun toGeoComplyGeolocation(geolocation: StartGeolocation): StartGeoComplyGeolocation =
            StartGeoComplyGeolocation(
                geolocation.region,
                geolocation.sessionId,
                geolocation.productArea,
                geolocation.flowIdentifier
            )

        /**
         * Expiry counterpart of toFoundFromNoJwt, with the same three fields in the same order.
         */
        @JvmStatic
        fun toFoundFromExpiry(aboutToExpire: GeolocationAboutToExpire): FlowDataFoundGeolocation =
            FlowDataFoundGeolocation(aboutToExpire.sessionId, aboutToExpire.region, aboutToExpire.product)

        /** The IN_PROGRESS status posted once location services and permissions are on. */
        @JvmStatic
        fun toInProgressStatus(geolocation: StartGeolocation): GeolocationStatusChange =
            GeolocationStatusChange(
                status = LocationStatus.IN_PROGRESS,
                region = geolocation.region,
                productArea = geolocation.productArea.code,
                flowIdentifier = geolocation.flowIdentifier,
                isManuallyRequest = geolocation.isManualGeolocationRequested,
                jwt = FindLastSuccessfulJWT(
                    geolocation.region,
                    geolocation.sessionId,
                    geolocation.productArea.code,
                    geolocation.flowIdentifier
                )
            )

        /** The pending StartGeolocation of the (found, find, region, session) tuple. */
        @JvmStatic
        fun extractStartGeolocation(quadruple: Quadruple<*, *, *, *>): StartGeolocation =
            quadruple.second as StartGeolocation

        /**
         * Same mapping as the license-lookup chain: region, product area and flow of the attempt.
         */
        @JvmStatic
        fun toFindLicenseEvent(geolocation: StartGeoComplyGeolocation): FindLicenseEvent =
            FindLicenseEvent(geolocation.region, geolocation.productArea, geolocation.flowIdentifier)
    }



    /**
     * Each call subscribes one chain for the life of this object, so chains run from construction
     * with no later start call.
     */
    init {
        on_retry_geolocation_when_region_available_try_to_geolocate_user()
        on_find_geolocation_with_no_session_send_error()
        on_find_geolocation_with_session_then_start_geolocation_flow()
        on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache()
        on_no_successful_jwt_then_attempt_geolocation()
        on_try_to_geolocate_user_find_requested_region_license()
        on_all_criteria_met_request_geolocation_with_geocomply()
        // A burst of Logout events less than a second apart is logged to the host once, after the
        // last of them.
        logout.debounce(1, TimeUnit.SECONDS).doOnNext { callbackStore.getCallback()?.logEvent("Logout") }.subscribe()
        // Only code that reads the field after this point sees the fresh subject. The chains built
        // above hold the subject they were given during init.
        logout.subscribe { session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject() }
    }

    /**
     * Final stage: each license event is checked against the latest region, session, product area
     * and GeoComply attempt before a geolocation is requested.
     */
    private fun on_all_criteria_met_request_geolocation_with_geocomply() {
        // A license emitted before all four paired sources have emitted is dropped, and a later
        // license is needed.
        license.withLatestFrom(
            regionAvailable,
            session,
            productAreaChanged,
            geocomplyUser
        ) { data, region, session, product, geolocate ->
            FlowDataLicenseCriteriaMatcher(
                foundRegionAndLicense = data,
                attemptedRegion = region.region,
                currentSession = session,
                currentProductArea = product.currentProductArea,
                attemptGeo = geolocate
            )
        }.filter { (found, attempt, session, product, attemptGeo) ->
            // if we have already processed this event
            // don't reprocess it
            if (attemptGeo.processed) {
                // The attempt object is mutated, so a second license arriving while the same
                // attempt is still the latest is ignored.
                false
            } else {
                // The attempt is marked before the checks, so an attempt that fails them is also
                // consumed and not retried by a later license.
                attemptGeo.processed = true

                // what we are trying to do
                val regionMatchesAttemptGeo = attemptGeo.region == attempt
                // what we have found
                val regionMatchesLicense = found.region == attempt

                // same flow
                val sessionIdMatches = attemptGeo.sessionId == session.sessionId

                // Both the attempt and the found license must name the current product area. For
                // example, an attempt for area X with the current area Y drops the license even
                // when the regions match.
                val productMatchesAttemptGeo = attemptGeo.productArea == product
                val productMatchesLicense = found.productArea == product

                // sanity check
                val allReferencingSameData =
                    regionMatchesAttemptGeo && regionMatchesLicense &&
                            sessionIdMatches && productMatchesAttemptGeo && productMatchesLicense

                // On a mismatch the host gets a MissingData failure listing the five checks,
                // unless a sticky ExecuteGeolocationRequest is on the bus. In that case the
                // mismatch is only logged as INVALID_LICENSE.
                if (!allReferencingSameData) {
                    if (bus.getStickyEvent(ExecuteGeolocationRequest::class.java) == null) {
                        callbackStore.getCallback()
                            ?.locationFailureWithFlowIdentifier(
                                attemptGeo.region,
                                attemptGeo.productArea.code,
                                GeolocationError.MissingData(
                                    """Geolocation Criteria Not Met
                    |${
                        mapOf(
                            "regionMatchesAttemptGeo" to regionMatchesAttemptGeo.toString(),
                            "regionMatchesLicense" to regionMatchesLicense.toString(),
                            "productMatchesAttemptGeo" to productMatchesAttemptGeo.toString(),
                            "productMatchesLicense" to productMatchesLicense.toString(),
                            "sessionIdMatches" to sessionIdMatches.toString()
                        )
                    }
                            """.trimMargin()
                                ),
                                attemptGeo.flowIdentifier
                            )
                    } else {
                        // The map is built inside a lambda and handed to the log handler rather
                        // than built here.
                        logHandler.log(
                            InfoEvent.INVALID_LICENSE,
                            found.flowIdentifier,
                            { mapOf(
                                "regionMatchesAttemptGeo" to  regionMatchesAttemptGeo.toString(),
                                "regionMatchesLicense" to regionMatchesLicense.toString(),
                                "productMatchesAttemptGeo" to productMatchesAttemptGeo.toString(),
                                "productMatchesLicense" to productMatchesLicense.toString(),
                                "sessionIdMatches" to  sessionIdMatches.toString()
                            ) }
                        )
                    }



                }

                // Only fully matching tuples go on. The RequestGeolocation takes the region from
                // both the attempt and the latest RegionAvailable, which are equal at this point.
                allReferencingSameData
            }
        }.map { (found, attempt, session, product, attemptGeo) ->
            RequestGeolocation(
                attempt, found.license,
                session.userId, session.sessionId,
                attemptGeo.region, product, attemptGeo.flowIdentifier,
                featureFlagManager
            )
        }.subscribe(requestClientGeolocation)
    }

    /**
     * Each GeolocateUser seen without a valid session becomes a sticky NoSessionGeoFailure for
     * that flow. The next chain takes the opposite case, but each chain calls hasValidSession on
     * its own.
     */
    private fun on_find_geolocation_with_no_session_send_error() {
        geolocateUser.filter { sessionStore.hasValidSession().not() }.map { NoSessionGeoFailure(it.flowIdentifier) }
            .subscribe { bus.postSticky(it) }
    }

    private fun on_find_geolocation_with_session_then_start_geolocation_flow() {
        geolocateUser.filter {
            // Logged for every GeolocateUser, before the session check, so requests rejected for
            // no session are logged too.
            callbackStore.getCallback()?.logEvent(
                "GeolocateUser", mapOf(
                    "id" to it.flowIdentifier.flowUUID
                )
            )
            // Without a valid session the request stops here. Its failure comes from the
            // no-session chain.
            sessionStore.hasValidSession()
        }.withLatestFrom(
            regionAvailable,
            session,
            productAreaChanged
        ) { findLocation, region, session, product ->
            Quadruple(
                region.region, session.sessionId, product.currentProductArea,
                findLocation.flowIdentifier
            )
        }.map { (region, sessionId, product, flow) ->
            StartGeolocation(
                region, sessionId, product, flowIdentifier = flow
            )
        }.filter { geolocation ->
            val isFine = validProductAreas.contains(geolocation.productArea)
            // Only an Unknown product area fails here. It is reported with its code and the flow
            // identifier, and the request goes no further.
            if (!isFine) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    planName = geolocation.region,
                    productArea = geolocation.productArea.code,
                    error = GeolocationError.MissingData(
                        """Start Geolocation Product Area Invalid
                        |${
                            mapOf(
                                "productArea" to geolocation.productArea.toString()
                            )
                        }
                        """.trimMargin()
                    ),
                    flowIdentifier = geolocation.flowIdentifier
                )
            }
            // Passing StartGeolocations go to the sticky requestGeolocation sink.
            isFine
        }.subscribe(requestGeolocation)
    }

    /**
     * Two triggers, a missing JWT and a geolocation about to expire, resume the pending
     * StartGeolocation of the current region and session.
     */
    private fun on_no_successful_jwt_then_attempt_geolocation() {
        Observable.merge(
            noJWTFound.map { FlowDataFoundGeolocation(it.sessionId, it.region, it.product) },
            geolocationAboutToExpire.map {
                // Same fields in the same order as the no-JWT mapping above.
                FlowDataFoundGeolocation(
                    it.sessionId,
                    it.region,
                    it.product
                )
            }
        ).withLatestFrom(startGeolocation, regionAvailable, session) { found, find, region, session ->
            Quadruple(found, find, region.region, session)
        }.filter { (found, find, region, session) ->
            val foundRegionMatches = found.region == region
            // Both the trigger and the pending StartGeolocation must match the latest region and
            // session id. The product area is not compared in this stage.
            val foundSessionIdMatches = found.sessionId == session.sessionId

            // Example: with region R and session S, a pending start for region R2 fails here even
            // if the trigger matches R and S.
            val findRegionMatches = find.region == region
            val findSessionIdMatches = find.sessionId == session.sessionId

            val allReferringToSameData =
                foundRegionMatches && foundSessionIdMatches &&
                        findRegionMatches && findSessionIdMatches

            // The failure takes the region and product from the trigger but the flow identifier
            // from the pending start. found.product is passed as is, while the other stages pass
            // productArea.code.
            if (!allReferringToSameData) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    planName = found.region,
                    productArea = found.product,
                    error = GeolocationError.MissingData(
                        """No JWT, Criteria Not Met
                    |${
                            mapOf(
                                "foundRegionMatches" to foundRegionMatches.toString(),
                                "foundSessionIdMatches" to foundSessionIdMatches.toString(),
                                "findRegionMatches" to findRegionMatches.toString(),
                                "findSessionIdMatches" to findSessionIdMatches.toString()
                            )
                        }
                            """.trimMargin(),
                    ),
                    flowIdentifier = find.flowIdentifier
                )
            }

            // The trigger is dropped after the check, and only the pending StartGeolocation, with
            // its flow identifier and manual flag, continues to GeoComply.
            allReferringToSameData
        }.map { (_, find) -> find }
            .map { toGeoComplyGeolocation(it) }
            .subscribe(attemptGeoComplyUser)
    }

    /**
     * An invalidated geolocation restarts the flow only if its licenseName equals the latest
     * region and a valid session exists. The new GeolocateUser keeps the same flow identifier.
     */
    private fun on_retry_geolocation_when_region_available_try_to_geolocate_user() {
        retryGeolocation.withLatestFrom(regionAvailable) { found, region -> found to region }
            .filter { (found, region) ->
                found.licenseName == region.region
                        && sessionStore.hasValidSession()
            }
            .map { it.first.flowIdentifier }
            .map { GeolocateUser(it) }
            .subscribe(attemptGeolocateUser)
    }

    /**
     * Checks run in order: location services first, then permissions. A request failing the first
     * never reaches the permission check, so it gets one failure and one reporter event.
     */
    private fun on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache() {
        startGeolocation
            .filter { geolocation ->
                logHandler.log(
                    DetailedInfoEvent.LOCATE_USER,
                    geolocation.flowIdentifier,
                    { mapOf("force" to geolocation.flowIdentifier.force) }
                )
                // Read fresh for each request, so turning location services on later lets the next
                // request through.
                val hasLocationServicesOn = config.hasLocationOn()

                // The host failure and the sticky reporter event are both sent, with the same flow
                // identifier.
                if (!hasLocationServicesOn) {
                    callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                        planName = geolocation.region,
                        productArea = geolocation.productArea.code,
                        error = GeolocationError.NoLocationServices,
                        flowIdentifier = geolocation.flowIdentifier
                    )
                    // Posted sticky, as every other event this stage posts itself.
                    bus.postSticky(LocationServicesOffErrorIGTReporter(geolocation.flowIdentifier))
                }

                // False ends this request here.
                hasLocationServicesOn
            }
            .filter { geolocation ->

                val hasLocationPermissions = config.hasLocationPermissions()

                // Permissions are checked only after location services pass.
                if (!hasLocationPermissions) {
                    callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                        planName = geolocation.region,
                        productArea = geolocation.productArea.code,
                        error = GeolocationError.LocationPermissions,
                        flowIdentifier = geolocation.flowIdentifier
                    )

                    // Reporter event for missing permissions, the counterpart of the
                    // location-services one above.
                    bus.postSticky(
                        LocationPermissionsNotGrantedErrorIGTReporter(
                            geolocation.flowIdentifier
                        )
                    )
                }

                // False ends this request here.
                hasLocationPermissions
            }.map { toInProgressStatus(it) }.subscribe {
                bus.postSticky(it)
            }
    }

    /**
     * Each GeoComply attempt asks for the license of its region and product area. The license
     * chain also reads the latest attempt from geocomplyUser to check the answer.
     */
    private fun on_try_to_geolocate_user_find_requested_region_license() {
        geocomplyUser.map { FindLicenseEvent(it.region, it.productArea, it.flowIdentifier) }
            .subscribe(findLicense)
    }
}
