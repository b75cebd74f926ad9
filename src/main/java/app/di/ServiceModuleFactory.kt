/*
 * Builds the objects behind a set of dependency-injection definitions, and also runs
 * coroutine-context fold steps, choosing the branch by the integer id fixed at construction. For
 * most ids, invoke receives a Koin Scope and a ParametersHolder. It builds an instance from string
 * properties and other definitions resolved through that scope. Ids 11 and 12 instead take a
 * ComponentActivity from the call's parameters, so the caller must pass one. Ids 26 to 28 treat
 * the two arguments as a fold accumulator and a CoroutineContext.Element. Every branch casts its
 * arguments unchecked, so arguments of the wrong type for an id fail with ClassCastException.
 */
package app.di

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import app.account2.WalletBridge
import app.analytics.AccountSource
import app.betslip.Analytics
import app.betslip.BetSlipBinding
import app.config2.AppConfig2
import app.datadog.DataDogConfiguration
import app.datadog.Logger2
import app.deeplink.DeepLinkViewModel as DeepLinkHandler
import app.experiment.StaticExperimentConfig
import permissions.FeatureFlags
import app.flow2.LocationPermissionRequester
import app.games.category.BaseCategory
import app.games.category.FantasyCategory
import app.games.category.GameCategory
import app.games.category.PicksCategory
import app.games.category.PredictsCategory
import app.games.category.RacingCategory
import app.games.category.SportsCategory
import app.marker.WalletRepository
import tracking.AppsFlyerTracker
import attribution.AttributionDataSource as ReminderRepository
import jsbridge.ModuleListener
import webbridge.HttpClientProvider as PluginEntry
import app.salesforce.SalesforceConfigSource
import app.salesforce.SalesforceConfiguration
import app.serialization.GsonHolder
import app.storage2.LocalStore
import app.tasks.ActivityLifecycleHandler
import app.ui2.GeolocationTroubleshooterViewModel
import app.pelmeto.ProductHolder
import app.pelmeto.SentryCacheHandler
import com.cylanix.coremodules.webview.CoreWebView
import app.webview.plugins2.DeeplinkHostGuard
import app.webview.plugins2.DefaultUrlHolder
import app.webview.plugins2.AmplitudeSyncer as PluginBridge
import app.webview.plugins2.PluginRegistry
import application.AppContextProvider
import com.appsflyer.AppsFlyerLib
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import app.consent.ConsentManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import notification.NotificationPermissionRequester
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.EventTracker
import webview.WebViewModel

/**
 * Koin definition bodies and coroutine-context folds, selected by [id].
 */
class ServiceModuleFactory(val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Any id outside 0 to 28 reaches the else branch, so an unknown id silently builds an app
     * update manager instead of failing.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Destructuring takes the holder's first parameter as an Int, so this definition
                // must be requested with an integer parameter or it fails here.
                val (intValue: Int) = holder
                GeolocationTroubleshooterViewModel(
                    scope.get<BetSlipBinding>(),
                    scope.get<Analytics>(),
                    scope.get<EventTracker>(),
                    intValue,
                    scope.get<GameCategory>()
                )
            }
            1 -> {
                val scope = first as Scope
                second as ParametersHolder
                // getPropertyOrNull returns null when a property is absent, so AppConfig2 must
                // tolerate a missing key and URL.
                AppConfig2(
                    scope.androidApplication(),
                    scope.getPropertyOrNull<String>("XP_API_KEY"),
                    scope.getPropertyOrNull<String>("XP_URL")
                )
            }
            2 -> {
                val scope = first as Scope
                second as ParametersHolder
                AppContextProvider(scope.androidApplication())
            }
            3 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Unlike getPropertyOrNull, getProperty throws when the key is absent, so all
                // three Datadog properties must be defined before this is resolved.
                DataDogConfiguration(
                    scope.getProperty<String>("DATADOG_CLIENT_TOKEN"),
                    scope.getProperty<String>("DATADOG_APPLICATION_ID"),
                    scope.getProperty<String>("DATADOG_ENVIRONMENT")
                )
            }
            4 -> {
                val scope = first as Scope
                second as ParametersHolder
                // The tracker receives the AppsFlyer library's shared instance rather than a new
                // one.
                AppsFlyerTracker(
                    scope.getProperty<String>("APPSFLYER_TOKEN"),
                    AppsFlyerLib.getInstance(),
                    scope.get<Context>(),
                    scope.get<Logger2>()
                )
            }
            5 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Resolves GameCategory through branch 21's mapping, so a missing PRODUCT property
                // also breaks this definition.
                DeepLinkHandler(
                    scope.get<GameCategory>(),
                    scope.getProperty<String>("SPLASH_SCREEN_COPY"),
                    scope.getProperty<String>("WEBVIEW_URL"),
                    scope.get<ReminderRepository>(),
                    scope.get<Logger2>()
                )
            }
            6 -> {
                val scope = first as Scope
                second as ParametersHolder
                LocalStore(
                    scope.get<Context>(),
                    scope.getPropertyOrNull<String>("BRAZE_API_TOKEN"),
                    scope.getPropertyOrNull<String>("BRAZE_SENDER_ID_KEY")
                )
            }
            7 -> {
                // The casts run even though their results are unused, so wrong argument types
                // still fail here.
                first as Scope
                second as ParametersHolder
                BrazeActivityLifecycleCallbackListener()
            }
            8 -> {
                val scope = first as Scope
                second as ParametersHolder
                SalesforceConfiguration(
                    scope.getProperty<String>("SALESFORCE_ORG_ID"),
                    scope.getProperty<String>("SALESFORCE_DEPLOYMENT_ID"),
                    scope.getProperty<String>("SALESFORCE_BUTTON_ID"),
                    scope.getProperty<String>("SALESFORCE_LIVE_AGENT_ID"),
                    scope.getProperty<String>("SALESFORCE_OPEN_CHAT_LINK")
                )
            }
            9 -> {
                val scope = first as Scope
                second as ParametersHolder
                ActivityLifecycleHandler(scope.get<SalesforceConfigSource>())
            }
            10 -> {
                first as Scope
                second as ParametersHolder
                StaticExperimentConfig()
            }
            11 -> {
                first as Scope
                val params = second as ParametersHolder
                // The activity comes from the parameters passed at injection time, not from the
                // scope, so each request must supply the ComponentActivity to bind to.
                LocationPermissionRequester(params.get<ComponentActivity>())
            }
            12 -> {
                first as Scope
                val params = second as ParametersHolder
                NotificationPermissionRequester(params.get<ComponentActivity>())
            }
            13 -> {
                first as Scope
                second as ParametersHolder
                // cachedLazy.value is read when this definition is built, so the repository gets
                // whatever that value holds at that moment.
                WalletRepository(WalletBridge.cachedLazy.value)
            }
            14 -> {
                val scope = first as Scope
                second as ParametersHolder
                // toBoolean is true only for "true" in any letter case. So "TRUE" gives true,
                // "yes" or "1" gives false, and a missing property gives true.
                scope.getPropertyOrNull<String>("IS_FULL_SCREEN")?.toBoolean() ?: true
            }
            15 -> {
                val scope = first as Scope
                second as ParametersHolder
                // A missing top colour becomes an empty string rather than null, so consumers must
                // treat "" as unset.
                scope.getPropertyOrNull<String>("SAFE_AREA_COLOR_TOP") ?: ""
            }
            16 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Same empty-string default as the top colour.
                scope.getPropertyOrNull<String>("SAFE_AREA_COLOR_BOTTOM") ?: ""
            }
            17 -> {
                val scope = first as Scope
                second as ParametersHolder
                // getAll collects every definition bound to the PluginEntry type, so the registry
                // receives all registered entries at once.
                PluginRegistry(
                    scope.getAll<PluginEntry>() as ArrayList<Any>,
                    scope.get<Logger2>()
                )
            }
            18 -> {
                val scope = first as Scope
                second as ParametersHolder
                ProductHolder(scope.getProperty<String>("PRODUCT"))
            }
            19 -> {
                first as Scope
                second as ParametersHolder
                // Exposes only the holder's gson instance as the Gson definition.
                GsonHolder(21).gson as Gson
            }
            20 -> {
                first as Scope
                second as ParametersHolder
                // SupervisorJob stops one failing child coroutine from cancelling its siblings or
                // the scope. Work launched here runs on the main thread.
                CoroutineScope(SupervisorJob() + Dispatchers.Main)
            }
            21 -> {
                val scope = first as Scope
                second as ParametersHolder
                // getProperty throws if PRODUCT is absent, so the fallback covers only a present
                // but unmatched value. For example, "omicron" maps to PicksCategory, and "casino"
                // logs a warning and yields BaseCategory.
                when (scope.getProperty<String>("PRODUCT")) {
                    "predicts" -> PredictsCategory.INSTANCE
                    "dfs" -> FantasyCategory.INSTANCE
                    "sportsbook" -> SportsCategory.INSTANCE
                    "racing" -> RacingCategory.INSTANCE
                    "picks", "omicron" -> PicksCategory.INSTANCE
                    else -> {
                        Log.w("ContainerModule", "Falling back on base brand")
                        BaseCategory.INSTANCE
                    }
                }
            }
            22 -> {
                val scope = first as Scope
                second as ParametersHolder
                // DEEPLINKS_HOST must be defined, or this definition throws.
                DeeplinkHostGuard(scope.getProperty<String>("DEEPLINKS_HOST"), scope.get<Logger2>())
            }
            23 -> {
                val scope = first as Scope
                second as ParametersHolder
                // The view model receives the raw IS_FULL_SCREEN string, not branch 14's Boolean
                // with its true default, so a missing property arrives as null.
                WebViewModel(
                    scope.getProperty<String>("SPLASH_SCREEN_COPY"),
                    scope.getPropertyOrNull<String>("SECONDARY_LOGO_COPY"),
                    scope.get<GameCategory>(),
                    scope.getPropertyOrNull<String>("IS_FULL_SCREEN"),
                    scope.get<ConsentManager>(),
                    scope.get<DefaultUrlHolder>(),
                    scope.get<FeatureFlags>(),
                    scope.get<AccountSource>(),
                    scope.get<PluginBridge>(),
                    scope.get<ModuleListener>()
                )
            }
            24 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Both are resolved although the handler takes no arguments.
                val logger = scope.get<Logger2>()
                val coreWebViewPluginRegistry = CoreWebView.pluginRegistry
                // A missing Logger2 definition still makes this branch fail before the handler is
                // created.
                SentryCacheHandler()
            }
            25 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Reads the same WEBVIEW_URL property as the deep-link handler, so both start from
                // one URL.
                DefaultUrlHolder(scope.getProperty<String>("WEBVIEW_URL"))
            }
            26 -> {
                // This fold step ignores the element and returns the accumulated Boolean
                // unchanged.
                val accumulated = first as Boolean
                second as CoroutineContext.Element
                accumulated
            }
            // CoroutineContext.plus adds the element and replaces any existing element with the
            // same key. So folding a context onto another keeps the later element for each key.
            27 -> (first as CoroutineContext) + (second as CoroutineContext.Element)
            // Same merge as id 27.
            28 -> (first as CoroutineContext) + (second as CoroutineContext.Element)
            else -> {
                val scope = first as Scope
                second as ParametersHolder
                // The app update manager is created from the Context resolved in the scope.
                AppUpdateManagerFactory.create(scope.get<Context>())
            }
        }
    }
}
