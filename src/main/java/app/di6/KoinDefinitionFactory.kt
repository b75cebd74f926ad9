// CombinedContext is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di6

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import account.bridge.AccountPlugin
import app.accountwrapper.ProfileRepository
import app.biometrics2.AuthAction
import app.menu.showButtons
import app.compose.ComposeNodeUtils
import app.datadog.Logger2
import app.di10.ProveSdkClient
import appdomain.AppDomain2
import appdomain.PrimaryCasinoAppDomain as CasinoCylaNixAppDomain
import appdomain.PartnerCasinoAppDomain as CasinoMoheganSunAppDomain
import appdomain.DfsAppDomain
import appdomain.OmicronAppDomain
import appdomain.PicksAppDomain
import appdomain.PredictsAppDomain
import appdomain.RacingAppDomain
import appdomain.SkilledGamesAppDomain
import appdomain.SportsbookAppDomain
import feedback.ActivityCallbacks
import feedback.ApptentiveAlchemerHost
import app.games.category.GameCategory
import app.geolocation2.GeolocationEnforcer
import geolocationmodel.CustomGeolocationEnvironment
import geolocationmodel.CertGeolocationEnvironment
import geolocationmodel.DevGeolocationEnvironment
import geolocationmodel.DevStackGeolocationEnvironment
import geolocationmodel.ProdGeolocationEnvironment
import app.screens.DisplayInfoCard
import app.screens.LoadingIndicator
import app.screens.WalletPlaceholder
import app.update.InAppUpdater
import app.work.foreground.ConfigProvider
import app.work.foreground.ConfigRepository
import app.work.qualifiers.WorkQualifiers
import location.provider.FusedCoordinateLocation as AppCacheStore
import app.core.AppLogger
import urllauncher.ExternalUrlLauncher
import fraud.SiftConfig
import fraud.FraudMonitorWrapper
import app.di.factory.AppPrefsReader
import beltanix.BeltaNixViewModel
import app.deeplinks.DeepLinkHandler
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.events.CurrentGeolocationInvalidated
import com.cylanix.libs.geolocationsdk.events.RegionAvailable
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Serves as one two-argument function whose behaviour is picked by `kind`, so a single class can
 * stand in for many different lambdas. Kinds 0, 1, 13–15 and 20–28, plus the `else` branch, read a
 * Koin `Scope` from `p1` and build or look up an object for the container. The other kinds work on
 * raw arguments: coroutine-context folds, `Intent` builders, an equality test, a counter step, and
 * running a composable against a `Composer`. No state is shared between calls, so the same
 * instance can be invoked any number of times in any order.
 */
class KoinDefinitionFactory(
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The first argument is dropped, so `KoinDefinitionFactory(x, k)` behaves exactly like
     * `KoinDefinitionFactory(k)` for any `x`.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Each branch casts `p1` and `p2` to the types it expects, so passing the wrong argument types
     * for a kind throws `ClassCastException`. In the scope-based kinds `p2` is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope
                scope.get<AppUpdateManager>().let { InAppUpdater(it) }
            }

            1 -> {
                val scope = p1 as Scope
                AppCacheStore(scope.androidContext())
            }

            // Kinds 2 and 3 are kotlinx.coroutines' own private lambdas of ConcurrentWeakMap (its
            // keys view, { k, _ -> k }, and its entries view, { k, v -> Entry(k, v) }); the map
            // class is internal and its Entry private, so it is reached by reflection.
            2 -> {
                // loading the map class initialises it, as reading its field updater did
                Class.forName("kotlinx.coroutines.debug.internal.ConcurrentWeakMap")
                p1
            }

            3 -> {
                // The map class is initialised here as well, the same as in kind 2, before the
                // entry is built.
                Class.forName("kotlinx.coroutines.debug.internal.ConcurrentWeakMap")
                    .getDeclaredMethod("_get_entries_\$lambda\$1", Any::class.java, Any::class.java)
                    .apply { isAccessible = true }
                    .invoke(null, p1, p2)
            }

            // Uses `equals`, so two null arguments compare as true, and the result is a `Boolean`.
            4 -> p1 == p2

            // Adds one to an `Int`; at `Int.MAX_VALUE` the sum wraps to `Int.MIN_VALUE`.
            5 -> (p1 as Int) + 1

            6 -> ManualFlowUseCase.pairWithRegion(
                p1 as CurrentGeolocationInvalidated,
                p2 as RegionAvailable
            )

            // The result is the `Unit` returned by `startActivity`, not the `Intent`.
            7 -> (p1 as Context).let { context ->
                context.startActivity(
                    Intent(context, BiometricsPromptActivity::class.java).apply {
                        putExtra("INPUT_KEY", p2 as AuthAction)
                        // Android requires `FLAG_ACTIVITY_NEW_TASK` when an activity is started
                        // from a context that is not itself an `Activity`, such as an application
                        // context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }

            8 -> Intent(p1 as Context, p2 as Class<*>)

            9 -> Intent(p1 as String, p2 as Uri)

            // A null `Uri` falls through to the action-only `Intent` constructor, so the returned
            // `Intent` then carries no data.
            10 -> (p2 as Uri?)?.let { Intent(p1 as String, it) }
                ?: Intent(p1 as String)

            // Works as one step of a fold that joins context elements with ", ". For example, an
            // empty accumulator plus element A gives "A", and "A" plus element B gives "A, B".
            11 -> (p1 as String).let { acc ->
                (p2 as CoroutineContext.Element)
                    .let { element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }
            }

            // Works as one step of a fold that adds an element to a context while keeping any
            // `ContinuationInterceptor` last. For example, with left = Job + Dispatcher and
            // element = Name, `minus` stays Job + Dispatcher, the interceptor is Dispatcher, and
            // `left1` is Job. The result is then ((Job, Name), Dispatcher). If `left` holds only
            // an element with the same key, `minus` is empty and `element` alone is returned.
            12 -> (p1 as CoroutineContext).let { left ->
                (p2 as CoroutineContext.Element).let { element ->
                    left.minusKey(element.key).let { minus ->
                        if (minus === EmptyCoroutineContext) element
                        else minus[ContinuationInterceptor].let { interceptor ->
                            if (interceptor == null) CombinedContext(minus, element)
                            else minus.minusKey(ContinuationInterceptor).let { left1 ->
                                if (left1 === EmptyCoroutineContext)
                                    // This is reached when the interceptor was the only other
                                    // entry, so the result is just the element followed by the
                                    // interceptor.
                                    CombinedContext(element, interceptor)
                                else CombinedContext(
                                    CombinedContext(left1, element),
                                    interceptor
                                )
                            }
                        }
                    }
                }
            }

            // Both properties are read with `getProperty` and no default, so Koin throws if either
            // one is absent.
            13 -> (p1 as Scope).let { scope ->
                SiftConfig(
                    accountId = scope.getProperty("SIFT_ACCOUNT_ID"),
                    beaconKey = scope.getProperty("SIFT_BEACON_KEY")
                )
            }

            14 -> (p1 as Scope).let { scope ->
                ActivityCallbacks(
                    fraudMonitorWrapper = scope.get<FraudMonitorWrapper>()
                )
            }

            // `URL_BLOCK_LIST` defaults to an empty string. Splitting "" yields [""], which the
            // emptiness filter removes, so a missing property gives an empty list. For example, "
            // a.com, ,b.com" becomes [a.com, b.com].
            15 -> (p1 as Scope).let { scope ->
                AccountPlugin(
                    account = scope.get<ProfileRepository>(),
                    scope = scope.get<CoroutineScope>(),
                    gson = scope.get<Gson>(),
                    getHandler = scope.get<AppLogger>(),
                    externalUrlLauncher = scope.get<ExternalUrlLauncher>(),
                    urlBlockList = scope.getProperty("URL_BLOCK_LIST", "")
                        .split(",")
                        .map { it.trim() }
                        .filterTo(ArrayList()) { it.isNotEmpty() },
                )
            }

            16 -> {
                (@Composable { LoadingIndicator() } as (Composer, Int) -> Unit)(p1 as Composer, ComposeNodeUtils.updateChangedFlags(1))
                // The composable's own result is discarded, and `Unit` is returned so the function
                // still produces a value. Kinds 17–19 follow the same pattern with other
                // composables.
                Unit
            }

            17 -> {
                (@Composable { DisplayInfoCard() } as (Composer, Int) -> Unit)(p1 as Composer, ComposeNodeUtils.updateChangedFlags(1))
                Unit
            }

            18 -> {
                (@Composable { WalletPlaceholder() } as (Composer, Int) -> Unit)(p1 as Composer, ComposeNodeUtils.updateChangedFlags(1))
                Unit
            }

            19 -> {
                (@Composable { showButtons() } as (Composer, Int) -> Unit)(p1 as Composer, ComposeNodeUtils.updateChangedFlags(1))
                Unit
            }

            // A missing property becomes an empty string instead of null.
            20 -> (p1 as Scope).getPropertyOrNull<String>("ACCOUNT_HUB_PAGE_IDS") ?: ""

            // The work name is the `String` registered under the background-work qualifier, not
            // any unqualified `String` binding.
            21 -> (p1 as Scope).let { scope ->
                ConfigRepository(
                    appBackgroundingWorkName = scope.get<String>(WorkQualifiers.QUALIFIER_APP_BACKGROUNDING_WORK_NAME),
                    configProvider = scope.get<ConfigProvider>()
                )
            }

            22 -> (p1 as Scope).let {
                // The scope is not used; the shared `AppPrefsReader.instance` is returned on every
                // call.
                AppPrefsReader.instance
            }

            // `PRODUCT` is matched without regard to case, so "Racing" and "RACING" both select
            // the racing domain. Any value not listed makes `error` throw `IllegalStateException`,
            // which fails the resolution of this definition.
            23 -> (p1 as Scope).let { scope ->
                scope.getProperty<String>("PRODUCT").let { product ->
                    when (product.lowercase()) {
                        "sportsbook" -> SportsbookAppDomain
                        "casinofanduel" -> CasinoCylaNixAppDomain
                        "casinomohegansun" -> CasinoMoheganSunAppDomain
                        "racing" -> RacingAppDomain
                        "predicts" -> PredictsAppDomain
                        "picks" -> PicksAppDomain
                        "skilledgames" -> SkilledGamesAppDomain
                        "dfs" -> DfsAppDomain
                        "omicron" -> OmicronAppDomain
                        else -> error("AppDomain not supported: $product")
                    }
                }
            }

            // `PRODUCT`, `API_TOKEN` and `APP_ENVIRONMENT` are required properties, and the
            // context comes from the scope, not from `androidContext()`.
            24 -> (p1 as Scope).let { scope ->
                ProveSdkClient(
                    appContext = scope.get<Context>(),
                    product = scope.getProperty("PRODUCT"),
                    apiToken = scope.getProperty("API_TOKEN"),
                    environment = scope.getProperty("APP_ENVIRONMENT")
                )
            }

            // The host is required, but the scheme may be missing and is then passed as null.
            25 -> (p1 as Scope).let { scope ->
                DeepLinkHandler(
                    host = scope.getProperty("DEEPLINKS_HOST"),
                    deepLinkScheme = scope.getPropertyOrNull("DEEPLINKS_SCHEME")
                )
            }

            // Needs `GameCategory` and `Logger2` bindings in the scope, and the deep-link scheme
            // is optional here just as in kind 25.
            26 -> (p1 as Scope).let { scope ->
                BeltaNixViewModel(
                    gameCategory = scope.get<GameCategory>(),
                    splashScreenCopy = scope.getProperty("SPLASH_SCREEN_COPY"),
                    webViewUrl = scope.getProperty("WEBVIEW_URL"),
                    logger = scope.get<Logger2>(),
                    deepLinkScheme = scope.getPropertyOrNull("DEEPLINKS_SCHEME")
                )
            }

            // The country is fixed to `Country.US`, while the domain comes from whatever
            // `AppDomain2` the scope resolves, which may be the object built by kind 23.
            27 -> (p1 as Scope).let { scope ->
                GeolocationEnforcer(
                    geolocationSdk = scope.get<GeolocationSdk>(),
                    appContext = scope.get<Context>(),
                    clientAuthToken = scope.getProperty("API_TOKEN"),
                    country = Country.US,
                    appDomain = scope.get<AppDomain2>(),
                    environment = scope.getProperty<String>("APP_ENVIRONMENT").run {
                        // Case and surrounding whitespace are normalised first, so " Prod "
                        // matches "prod". Because of this, a devstack name always ends up
                        // lower-case.
                        trim().trimIndent().lowercase().let {
                            when {
                                it == "prod" -> ProdGeolocationEnvironment
                                // "qa" skips the named cases and maps to the custom environment,
                                // the same as any value starting with "custom:".
                                !(it == "qa") -> when {
                                    it == "cert" -> CertGeolocationEnvironment
                                    it == "dev" -> DevGeolocationEnvironment
                                    // For example, "devstack: alpha " is trimmed and lowercased to
                                    // "devstack: alpha", and the text after the prefix, trimmed
                                    // again, gives the stack name "alpha".
                                    it.startsWith("devstack:") -> DevStackGeolocationEnvironment(
                                        stackName = it.substringAfter("devstack:").trim()
                                    )

                                    // Any value that matches none of the branches above, such as
                                    // "staging", throws `IllegalArgumentException`.
                                    !it.startsWith("custom:") -> throw IllegalArgumentException("Unknown environment: $it")
                                    else -> CustomGeolocationEnvironment
                                }

                                else -> CustomGeolocationEnvironment
                            }
                        }
                    },
                    coroutineScope = scope.get<CoroutineScope>()
                )
            }

            // The scope is not used; the SDK's own `getInstance()` supplies the object.
            28 -> (p1 as Scope).let { GeolocationSdk.getInstance() }

            else -> (p1 as Scope).let { scope ->
                ApptentiveAlchemerHost(
                    application = scope.androidApplication(),
                    appKey = scope.getPropertyOrNull("APPTENTIVE_ACCOUNT_ID"),
                    appSignature = scope.getPropertyOrNull("APPTENTIVE_SIGNATURE")
                )
            }
        }
    }
}
