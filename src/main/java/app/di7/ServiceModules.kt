/*
 * Builds objects for Koin dependency definitions and two HTTP retry callbacks from one Function2
 * whose branch is fixed by caseIndex at construction. For Koin branches, invoke receives (Scope,
 * ParametersHolder). It resolves each constructor argument from the scope and returns a new
 * instance; the ParametersHolder is cast but never read. Indices 9 and 10 instead receive
 * retry-plugin contexts and return Unit or a delay in milliseconds, and the companion keeps ready
 * instances for those two. Whether a built object is shared or rebuilt is decided where the
 * definition is registered, not here.
 */
package app.di7

import app.account.AccountService
import analytics.AnalyticsTracker
import android.content.Context
import appsettings.AppSettings
import billing.BillingService
import fraud.CacheStore
import com.google.gson.Gson
import core.CoreFacade
import user.MfaStoreImpl as CoreConfigDefaults
import coreconfig.CoreConfigLoader
import coreconfig.CoreConfigManager
import app.di10.ConfigHolder as CoreConfigProvider
import app.di10.ConfigHolderAlt as CoreConfigSource
import coreconfig.CoreConfigStore
import app.config.CoreConfigSource as CoreConfigWrapper
import user.UserProfileEntryImpl as DefaultCoreConfig
import user.UserIdentityEntryImpl as EmptyCoreConfig
import user.UserAvatarEntryImpl as StaticCoreConfig
import app.device.DeviceInfo
import errors.ErrorReporter
import errors.ErrorType
import events.EventBus
import geo.LocationService
import api.ApiConfig as LocationSource
import geocoding.GeocodingService
import identity.IdentityService
import keys.KeyNames
import keyvalue.KeyValueStore
import keyvaluejson.JsonKeyValueRepository
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import io.ktor.client.plugins.HttpRequestRetry.DelayContext as I_2
import io.ktor.client.plugins.HttpRequestRetry.ModifyRequestContext as J
import app.geolocation.LocationGeofenceHandler as LocationConfigReader
import app.geolocation.WalletFeature as LocationDefaults
import app.geolocation.LocationEnforcerHolder as LocationObserver
import app.geolocation.LocationGuard as LocationProvider
import app.geolocation.AdsRepository as LocationRepository
import app.geolocation2.LocationConfigUpdater
import app.events.EventChannel as NetworkClient
import networkstate.NetworkStateMonitor
import app.accountwrapper.SyncWorker as NetworkStateRepository
import app.accountwrapper.ProfileRepository as NetworkStateSource
import notifications.NotificationService
import io.ktor.client.request.HttpRequestBuilder as e_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui2.ContextHolder as PlayServicesChecker
import browser.ContextBridge as AndroidPreferenceStore
import urllauncher.ExternalUrlLauncher as PreferenceStore
import fnv.bridge.ExternalUrlLauncherBridge as JsonPreferenceRepository
import remoteconfig.RemoteConfig
import analytics.AnalyticsTrackerImpl as RemoteConfigClient
import app.analytics.AccountHolder as DefaultRequestHandler
import app.analytics.GsonEventTracker as RequestCache
import app.analytics.EventTracker as RequestHandler
import app.clock.ClockSource as SessionFactory
import jsbridge.JsEventPublisher as LocalStorage
import storage.StorageObserver
import config.SyncRepositoryImpl as TicketCache
import tickets.TicketRepository
import tickets.TicketService
import ticketsync.TicketSyncManager
import accounts.AccountRepository as ConfigTokenStore
import tokens.TokenRefresher
import tokens.TokenStore
import tokens.TokenValidator
import io.ktor.util.AttributeKey as a_2
import io.ktor.util.Attributes as g_2
import app.analytics.usermanagement.LoginRepository as VehicleCache
import vehicles.VehicleService

// Koin definitions and request callbacks, selected by caseIndex.
class ServiceModules(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on caseIndex alone, so one instance always produces the same kind of object. The
     * casts on p1 and p2 are kept even when the value goes unused, so a caller passing the wrong
     * argument types fails with ClassCastException instead of building an object from mismatched
     * inputs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch that calls scope.get passes a null qualifier and null parameters, so it
        // resolves the unqualified default definition of each type. A missing definition makes
        // Koin throw before any constructor runs.
        when (caseIndex) {
            0 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The Context comes from the scope, so this branch depends on the application's
                // Context having been registered with Koin first.
                return AndroidPreferenceStore(scope.get<Context>(null, null))
            }

            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Arguments are resolved left to right: PreferenceStore first, then Gson. A
                // failure resolving either leaves nothing constructed.
                return JsonPreferenceRepository(
                    scope.get<PreferenceStore>(null, null),
                    scope.get<Gson>(null, null)
                )
            }

            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Takes no dependencies, so a new SessionFactory is built on every call this
                // definition receives.
                return SessionFactory()
            }

            3 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The fifteen resolved services are passed positionally. Their order must match
                // CoreFacade's constructor, and adding or removing a dependency means changing
                // both places. Each get runs in argument order, so the first unresolvable type is
                // the one reported.
                return CoreFacade(
                    scope.get<CoreConfigManager>(null, null),
                    scope.get<CoreConfigLoader>(null, null),
                    scope.get<AccountService>(null, null),
                    scope.get<BillingService>(null, null),
                    scope.get<NotificationService>(null, null),
                    scope.get<GeocodingService>(null, null),
                    scope.get<NetworkStateMonitor>(null, null),
                    scope.get<TicketService>(null, null),
                    scope.get<IdentityService>(null, null),
                    scope.get<EventBus>(null, null),
                    scope.get<VehicleService>(null, null),
                    scope.get<LocationService>(null, null),
                    scope.get<AnalyticsTracker>(null, null),
                    scope.get<RemoteConfig>(null, null),
                    scope.get<DeviceInfo>(null, null)
                )
            }

            4 -> {
                val requestProcessor = p1 as Scope
                p2 as ParametersHolder
                // Pairs a KeyValueStore with Gson. Which store it wraps depends on how
                // KeyValueStore is bound elsewhere in the graph.
                return JsonKeyValueRepository(
                    requestProcessor.get<KeyValueStore>(null, null),
                    requestProcessor.get<Gson>(null, null)
                )
            }

            5 -> {
                val rentalNetworkService = p1 as Scope
                p2 as ParametersHolder
                // Builds NetworkClient without reading the scope. Branch 6 then obtains its
                // NetworkClient through scope.get rather than by calling this branch directly.
                return NetworkClient()
            }

            6 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Needs NetworkClient, a CoroutineScope and RequestHandler resolvable at the
                // moment this definition is first requested.
                return NetworkStateRepository(
                    scope.get<NetworkClient>(null, null),
                    scope.get<CoroutineScope>(null, null),
                    scope.get<RequestHandler>(null, null)
                )
            }

            7 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The NetworkStateSource it receives is whatever instance the scope holds at
                // creation time. A later rebinding does not reach this object.
                return DefaultRequestHandler(scope.get<NetworkStateSource>(null, null))
            }

            8 -> {
                val networkClient = p1 as Scope
                p2 as ParametersHolder
                // Same two-argument shape as branch 16: LocalStorage first, then Gson, resolved in
                // that order.
                return RequestCache(
                    networkClient.get<LocalStorage>(null, null),
                    networkClient.get<Gson>(null, null)
                )
            }

            9 -> {
                // Runs as the retry plugin's request-modification hook. The casts only check the
                // types, and neither value is read.
                p1 as J
                p2 as e_2
                // Reports CONNECTION_ERROR each time this hook fires, so a request retried three
                // times produces three reports. The return value is Unit because the hook's result
                // is discarded.
                ErrorReporter.report(ErrorType.CONNECTION_ERROR)
                return Unit
            }

            10 -> {
                // Unlike the Koin branches, p2 is neither cast nor read here, so the retry count
                // passed alongside does not affect the delay.
                val rentalDurationProvider = p1 as I_2
                val attributes: g_2 = rentalDurationProvider.request.attributes
                // The attribute name comes from KeyNames.byIndex(2). Whatever code stores the
                // delay must use the same key name for the lookup to find it.
                val key = KeyNames.byIndex(2)
                // A request whose attributes hold 250 under that key waits 250 ms before the
                // retry. A request without the attribute falls back to the 1000 ms default.
                val delay = attributes.getOrNull(a_2<Long>(key)) as Long?
                return delay ?: 1000L
            }

            11 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                return RemoteConfigClient(
                    scope.get<Context>(null, null),
                    scope.get<AppSettings>(null, null)
                )
            }

            12 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Receives CoreConfigStore, not TokenStore, even though the token branches below
                // share a TokenStore.
                return ConfigTokenStore(scope.get<CoreConfigStore>(null, null))
            }

            13 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Branches 13 and 14 both resolve TokenStore. If it is registered as a single, the
                // refresher and validator see the same stored tokens.
                return TokenRefresher(scope.get<TokenStore>(null, null))
            }

            14 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                return TokenValidator(scope.get<TokenStore>(null, null))
            }

            15 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Combines TicketRepository with a CoroutineScope and a StorageObserver. The
                // CoroutineScope is the same unqualified binding used by branches 6 and 25.
                return TicketSyncManager(
                    scope.get<TicketRepository>(null, null),
                    scope.get<CoroutineScope>(null, null),
                    scope.get<StorageObserver>(null, null)
                )
            }

            16 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                return TicketCache(
                    scope.get<LocalStorage>(null, null),
                    scope.get<Gson>(null, null)
                )
            }

            17 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Wraps a CacheStore, so it only holds what that store keeps.
                return VehicleCache(scope.get<CacheStore>(null, null))
            }

            18 -> {
                val add2FavoritePointUseCaseJava = p1 as Scope
                p2 as ParametersHolder
                // Reads nothing from the scope and returns a fresh CoreConfigDefaults on each
                // call.
                return CoreConfigDefaults()
            }

            19 -> {
                val modifyFavoritePointUseCaseJava = p1 as Scope
                p2 as ParametersHolder
                modifyFavoritePointUseCaseJava.get<CoreConfigWrapper>(null, null)
                return DefaultCoreConfig()
            }

            20 -> {
                val remove2FavoritePointUseCaseJava = p1 as Scope
                p2 as ParametersHolder
                // Branches 20 and 23 pass the resolved CoreConfigWrapper into their constructors,
                // so both end up holding whichever instance the scope supplies.
                return CoreConfigProvider(remove2FavoritePointUseCaseJava.get<CoreConfigWrapper>(null, null))
            }

            21 -> {
                val add2FavoriteRouteUseCaseJava = p1 as Scope
                p2 as ParametersHolder
                add2FavoriteRouteUseCaseJava.get<CoreConfigWrapper>(null, null)
                return StaticCoreConfig()
            }

            22 -> {
                val add2FavoriteFreefloatingUseCaseJava = p1 as Scope
                p2 as ParametersHolder
                add2FavoriteFreefloatingUseCaseJava.get<CoreConfigWrapper>(null, null)
                return EmptyCoreConfig()
            }

            23 -> {
                val remove2FavoriteRouteUseCaseJava = p1 as Scope
                p2 as ParametersHolder
                return CoreConfigSource(remove2FavoriteRouteUseCaseJava.get<CoreConfigWrapper>(null, null))
            }

            24 -> {
                val googleApiAvailability = p1 as Scope
                p2 as ParametersHolder
                // Builds its result from the Context alone.
                return PlayServicesChecker(googleApiAvailability.get<Context>(null, null))
            }

            25 -> {
                val graphqlClient = p1 as Scope
                p2 as ParametersHolder
                // Takes four dependencies in this order: Gson, LocalStorage, LocationSource,
                // CoroutineScope.
                return LocationRepository(
                    graphqlClient.get<Gson>(null, null),
                    graphqlClient.get<LocalStorage>(null, null),
                    graphqlClient.get<LocationSource>(null, null),
                    graphqlClient.get<CoroutineScope>(null, null)
                )
            }

            26 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Branch 26 and the else branch both wrap the same unqualified LocationSource
                // binding.
                return LocationProvider(scope.get<LocationSource>(null, null))
            }

            27 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                scope.get<LocationConfigUpdater>(null, null)

                return LocationConfigReader()
            }

            28 -> {
                val addressLookupService = p1 as Scope
                p2 as ParametersHolder
                addressLookupService.get<LocationConfigUpdater>(null, null)
                return LocationDefaults()
            }

            else -> {
                // Handles every index not matched above, including negatives and anything past 28,
                // so an out-of-range caseIndex silently builds a LocationObserver instead of
                // failing.
                val scope = p1 as Scope
                p2 as ParametersHolder
                return LocationObserver(scope.get<LocationSource>(null, null))
            }
        }
    }

    /**
     * Both instances use arity 2 because each callback takes a receiver context plus one argument.
     * Their caseIndex values select branches 9 and 10, which do not expect a Scope.
     */
    companion object {
        // Shared instances for the modifyRequest and delayMillis callbacks.
        @JvmField
        val modifyRequest = ServiceModules(2, 9)

        @JvmField
        val delayMillis = ServiceModules(2, 10)
    }
}
