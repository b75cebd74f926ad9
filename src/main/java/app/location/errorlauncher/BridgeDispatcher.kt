/*
 * Routes a two-argument call to one of many behaviours picked by the integer kind, casting the
 * payload and both arguments to the types that behaviour expects. Most branches serve web-view
 * bridges: they parse a JSON message or test a URL, act through a plugin, a permission launcher,
 * the location client or an Intent, and then either complete an optional CompletableDeferred with
 * a string or cancel it with a serialized ErrorDTO. Several branches only launch a coroutine on a
 * scope the payload owns, so the work finishes after invoke returns. Other branches render a
 * composable through a Composer, and kind 10 folds coroutine-context elements into a count, which
 * is the only value returned other than Unit.
 */
package app.location.errorlauncher

import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.internal.SafeCollector as A_2
import sybetix.PriroVoComposable
import android.content.Intent
import android.net.Uri
import ioc.CoreIoC
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.prirovo.ui.PriroVoScreen
import app.prirovo.ui.AvatarImage
import prirovo.GetUserUseCase
import app.accountflow.ScreenLauncher
import app.config7.CoreConfig as CoreConfigImpl
import app.coreconfig.UpdateConfigCoroutine
import app.prirovo.di.PriroVoComposableComponent as DependencyHolder
import app.domain.NewVenturesDomain as CasinoDomain
import app.domain.SportsbookDomain as DefaultRegionDomain
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.ICoreConfig
import app.domain.RacingAppDomain as OptionalRegionDomain
import app.domain.CasinoDomain as SportsbookDomain
import app.modal2.EmitModalRequest
import app.modal2.ModalPresenter
import alert.presenter.ModalPresenterConfig
import app.notifications.NotificationsHandler
import app.prove.ProvePlugin
import app.di10.ProveSdkClient
import app.webview.WebViewPluginConfig
import app.prove.ExternalUrlPresenter as WebNavigator
import com.cylanix.libs.coordinatelocation.plugin.LocationDTO
import com.cylanix.libs.coordinatelocation.plugin.LocationData
import com.cylanix.libs.externalurllauncher.plugin.ExternalUrlLauncherDTO
import com.cylanix.libs.notifications.plugin.NotificationsDTO
import com.cylanix.libs.permissions.shared.IsPermissionGrantedDTO
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks
import coroutines.ExternalUrlNavigationAction
import coroutines.InternalNavigationHandler
import fnv.bridge.ExternalUrlLauncherBridge
import hub.blocklist.PriroVoBlocklist
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import location.LocationBridge
import location.provider.FusedCoordinateLocation
import app.storage2.LocalStore as BrazeNotificationsService
import app.deeplink2.PaymentProvider
import app.coroutines.WalletEventLogger as PaymentEventTracker
import app.coroutines.SentinelType as PaymentFlowState
import permissions.bridge.LocationPermissionBridge
import permissions.bridge.NotificationCollectJob
import permissions.bridge.NotificationPermissionBridge
import permissions.bridge.PermissionCollectJob
import permissions.bridge.PrivacyPermissionBridge
import permissions.PermissionStatusStore as PermissionRequesterImpl
import permissions.PermissionType
import errorcodes.ErrorCode as ErrorType
import events.PluginDescriptor
import region.AppCacheStore
import region.RegionRepository
import app.account.pages.TermsUrlBlocklistPage as CoreConfigLoader
import webnavigation.openInternalUrl
import webview2.WebViewApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Two-argument callback whose behaviour is selected by [kind]. */
class BridgeDispatcher(
    val payload: Any,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    constructor(arity: Int, kind: Int, payload: Any) : this(payload, kind)

    /**
     * If an argument's type is wrong for the chosen kind, the cast throws ClassCastException
     * before that branch has any side effect.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0 only schedules the troubleshooter coroutine and returns at once; that
            // coroutine, not this branch, settles the callback.
            0 -> {
                val plugin = payload as LocationErrorLauncherPlugin
                val op = p1 as String
                val callback = p2 as CompletableDeferred<String>?
                plugin.coroutineScope.launch(block = LaunchTroubleshooterCoroutine(plugin, op, callback, null))
            }
            1 -> {
                val config = payload as WebViewPluginConfig
                val webView = p1 as WebViewApi
                val rawUrl = p2 as String
                val patterns = config.payload as List<String>
                // Regex.matches needs the whole URL to match one pattern, so a pattern that fits
                // only part of the URL does nothing; with an empty list no screen is presented.
                if (patterns.any { Regex(it).matches(rawUrl) }) {
                    // appDomain is null when the web view has no config, and it is passed as
                    // extras either way.
                    val appDomain = webView.getConfig()?.appDomain
                    (config.source as ScreenLauncher).presentScreen(
                        CoreConfigLoader(
                            url = rawUrl,
                            // string resource ids for the privacy page, the prohibited-person page and any other page
                            titleRes = when {
                                // The privacy pattern is tested first, and a URL that matches
                                // neither pattern gets the third id.
                                Regex("(https|http):\\/\\/account.*(brandsite\\.example|devsite\\.example|testbox\\.example|partner-one\\.example|partner-two\\.example)/privacy.*").matches(rawUrl) -> 2131951681
                                Regex("(https|http):\\/\\/account.*(brandsite\\.example|devsite\\.example|testbox\\.example|partner-one\\.example|partner-two\\.example)/prohibited-person.*").matches(rawUrl) -> 2131951682
                                else -> 2131951683
                            }
                        ),
                        extras = appDomain
                    )
                }
            }
            // Despite the variable name, p1 is the JSON message that gson parses into a
            // NotificationsDTO.
            2 -> {
                val handler = payload as NotificationsHandler
                val methodName = p1 as String
                val callback = p2 as CompletableDeferred<String>?
                val dto = handler.gson.fromJson(methodName, NotificationsDTO::class.java)
                // gson returns null for an empty message, so the !! throws before the callback is
                // completed.
                val userId = dto!!.userId
                val notifications = handler.notifications as BrazeNotificationsService
                // When notifications are disabled the user change is skipped, but the callback
                // below is still completed.
                if (notifications.isEnabled) {
                    try {
                        notifications.braze.value.changeUser(userId)
                    } catch (e: Exception) {
                        // SDK exceptions are logged and swallowed, so a failed user change still
                        // completes the callback with an empty string.
                        Log.e("NotificationsWrapper", "Braze SDK Exception", e)
                    }
                }
                if (callback != null) {
                    callback.complete("")
                }
            }
            // Kind 3 launches the collecting job on the bridge scope before it issues the location
            // permission request, and that job settles the callback; p1 is not read.
            3 -> {
                val bridge = payload as LocationPermissionBridge
                val methodName = p1 as String
                val callback = p2 as CompletableDeferred<String>?
                bridge.coroutineScope.launch(block = PermissionCollectJob(bridge, callback, null))
                (bridge.permissionConnector as PermissionRequesterImpl).launcher.request(PermissionType.LOCATION)
            }
            // This is the same sequence as kind 3, with NotificationCollectJob and the
            // notification permission type.
            4 -> {
                val bridge = payload as NotificationPermissionBridge
                val methodName = p1 as String
                val callback = p2 as CompletableDeferred<String>?
                bridge.coroutineScope.launch(block = NotificationCollectJob(bridge, callback, null))
                (bridge.permissionConnector as PermissionRequesterImpl).launcher.request(PermissionType.NOTIFICATION)
            }
            // Kind 5 reads no permission state: it completes the callback with a serialized
            // IsPermissionGrantedDTO(true), and does nothing when the callback is null.
            5 -> {
                val bridge = payload as PrivacyPermissionBridge
                val methodName = p1 as String
                val callback = p2 as CompletableDeferred<String>?
                val responseJson = bridge.gson.toJson(IsPermissionGrantedDTO(true))
                callback?.complete(responseJson!!)
            }
            // Kind 6 passes the status code and body unchanged to a two-argument callback and
            // discards its result.
            6 -> {
                val callback = payload as (Int, String?) -> Any?
                val statusCode = p1 as Int
                val bodyJson = p2 as String?
                callback.invoke(statusCode, bodyJson)
            }
            // Kind 7 hands the id and config to EmitModalRequest on the presenter's scope, so
            // nothing is shown during this call.
            7 -> {
                val presenter = payload as ModalPresenter
                val id = p1 as String
                val cfg = p2 as ModalPresenterConfig
                presenter.coroutineScope.launch(block = EmitModalRequest(presenter, id, cfg, null))
            }
            8 -> {
                val plugin = payload as PluginDescriptor
                val webView = p1 as WebViewApi
                val newUrl = p2 as String
                val patterns = plugin.entries as List<String>
                // Unlike kind 1, containsMatchIn accepts a pattern that matches anywhere inside
                // the URL.
                if (patterns.any { Regex(it).containsMatchIn(newUrl) }) {
                    val context = (plugin.dependency as CoreIoC).resolve(ICoreConfig::class.java)?.context
                    // When ICoreConfig is not registered or has no context, the URL is ignored
                    // without an error.
                    if (context != null) {
                        val intent = ((plugin.primaryValue as () -> Any)() as Intent).apply {
                            // If the URL parser throws, data is left null and the intent is still
                            // started.
                            data = runCatching { (plugin.secondaryValue as (Any?) -> Any?)(newUrl) as Uri }.getOrNull()
                            // Starting an activity from a non-Activity context needs this flag,
                            // and the assignment replaces any flags the intent factory set.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    }
                }
            }
            9 -> {
                val bridge = payload as LocationBridge
                val methodName = p1 as String
                val callback = p2 as CompletableDeferred<String>?
                val coordinateLocation = bridge.coordinateLocation as FusedCoordinateLocation
                val gson = bridge.gson

                var currentLocationData: LocationData? = null
                try {
                    // Tasks.await blocks the calling thread until the fused provider returns a
                    // high-accuracy fix or fails; the token is shared through coordinateLocation,
                    // so cancelling it ends the wait in the catch.
                    val location = Tasks.await(coordinateLocation.locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, coordinateLocation.cancellationSource.token))
                    // getCurrentLocation can give a null location when no fix is available, and
                    // then currentLocationData stays null.
                    if (location != null) {
                        location.latitude
                        location.longitude
                        val locationDTO = LocationDTO(location.latitude, location.longitude)
                        currentLocationData = LocationData(locationDTO.latitude, locationDTO.longitude)
                    }
                } catch (e: Exception) {
                    Log.e("CoordinateLocation", "Failed to get location", e)
                }

                val dataJson = currentLocationData?.let { gson.toJson(it) }
                // A null location and a thrown exception both reach this point without JSON, and
                // both produce the same UNRECOVERABLE_ERROR response.
                if (dataJson.isNullOrBlank()) {
                    if (callback != null) {
                        val errorDto = gson.toJson(ErrorDTO(ErrorType.UNRECOVERABLE_ERROR, "Location is not available"))
                        // cancel(String) wraps the JSON in a CancellationException, so a caller
                        // awaiting the deferred gets that exception and no value.
                        callback.cancel(errorDto)
                    }
                } else if (callback != null) {
                    callback.complete(dataJson)
                }
            }
            10 -> {
                // Counts matching context elements; an emission from a foreign coroutine breaks the flow invariant
                val collector = payload as A_2<*>
                // p1 is the count accumulated so far over earlier context elements, and each call
                // returns the updated count.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val elementKey = element.key
                // This is the element stored under the same key in the context captured at collect
                // time, or null when that context has none.
                val parentJob = collector.collectContext[elementKey]

                // For the Job key, the loop walks up from the emitting job through ScopeCoroutine
                // wrappers until it reaches the collect-time job or a job that is not a scope
                // wrapper.
                if (elementKey === Job.Key) {
                    val parentInContext = parentJob as Job?
                    var runningJob: Job? = element as Job
                    var traversedParent: Job? = null

                    while (runningJob != null) {
                        if (runningJob === parentInContext || runningJob !is ScopeCoroutine<*>) {
                            traversedParent = runningJob
                            break
                        }
                        val handle = runningJob
                        // Reaching a job without a parent ends the loop with traversedParent null,
                        // which passes the check below only when the collect context had no job.
                        runningJob = handle?.parent
                    }

                    if (traversedParent !== parentInContext) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                traversedParent + ", expected child of " + parentInContext +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job adds one to the count only when the collect context also held a job.
                    if (parentInContext != null) {
                        count++
                    }
                } else if (element !== parentJob) {
                    // Any differing non-job element sets the count to Int.MIN_VALUE; later
                    // increments keep it negative, for example Int.MIN_VALUE + 10.
                    count = Int.MIN_VALUE
                } else {
                    // A non-job element identical to the collect-time one adds one; matching
                    // dispatcher and name elements plus a matching job give 3.
                    count++
                }
                return count
            }
            11 -> {
                val config = payload as WebViewPluginConfig
                val webView = p1 as WebViewApi
                val rawUrl = p2 as String
                // The pattern is anchored, so only an interac.ca host or a subdomain of it matches.
                // Navigation happens before the redirect is tracked.
                val patterns = listOf("(?i)^https?://([^/?#@]*@)?([a-z0-9-]+\\.)*interac\\.ca(:[0-9]+)?([/?#].*)?$")
                // (?i) lets uppercase schemes and hosts match too, and containsMatchIn behaves as
                // a full match here because of the ^ and $ anchors.
                if (patterns.any { Regex(it).containsMatchIn(rawUrl) }) {
                    (config.source as WebNavigator).present((webView as android.view.View).context, rawUrl)
                    (config.payload as PaymentEventTracker).logStatus(PaymentProvider.INTERAC, PaymentFlowState.pending)
                }
            }
            12 -> {
                val bridge = payload as ExternalUrlLauncherBridge
                val message = p1 as String
                val callback = p2 as CompletableDeferred<String>?
                val gson = bridge.gson
                // An empty message gives a null DTO, and the exception from reading its url is
                // raised inside runCatching, so it is reported like a failed launch.
                val launchDTO = gson.fromJson(message, ExternalUrlLauncherDTO::class.java)
                val result = runCatching { bridge.externalUrlLauncher.launch(launchDTO.url) }
                result.exceptionOrNull()?.let { exception ->
                    if (callback != null) {
                        // The exception's own message, or a fixed fallback when it has none,
                        // becomes the ErrorDTO text.
                        val errorDto = gson.toJson(ErrorDTO(ErrorType.UNRECOVERABLE_ERROR, exception.message ?: "Failed to launch external URL"))
                        callback.cancel(errorDto)
                    }
                }
                // Success and failure exclude each other, so when a callback is present it is
                // settled exactly once.
                if (result.isSuccess) {
                    callback?.complete("")
                }
            }
            13 -> {
                val blocklist = payload as PriroVoBlocklist
                val webView = p1 as WebViewApi
                val newUrl = p2 as String
                // Mailto links are checked before the block list, and ".+" with a full match sends
                // a bare "mailto:" on to the block-list check.
                if (Regex("mailto:.+").matches(newUrl)) {
                    val context = blocklist.coreIoC.resolve(ICoreConfig::class.java)?.context
                    if (context != null) {
                        val intent = blocklist.sendIntentFactory().apply {
                            data = runCatching { blocklist.uriParser()(newUrl) }.getOrNull()
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    }
                } else if (blocklist.urlBlockList.any { Regex(it).matches(newUrl) }) {
                    // A URL on the block list is reopened through openInternalUrl with the same
                    // IoC container.
                    openInternalUrl(blocklist.coreIoC, newUrl)
                }
            }
            14 -> {
                val plugin = payload as ProvePlugin
                val webView = p1 as WebViewApi
                val newUrl = p2 as String
                val patterns = plugin.allowedHosts
                if (patterns.any { Regex(it).matches(newUrl) }) {
                    val presenter = plugin.externalUrlPresenter
                    // Unlike kinds 8 and 13, a missing ICoreConfig or context throws
                    // IllegalArgumentException here.
                    val coreConfig = presenter.coreIoC.resolve(ICoreConfig::class.java)
                        ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                    val context = coreConfig.context
                        ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
                    val intent = (presenter.intentBuilder(presenter.uriParser(newUrl)) as Intent).apply {
                        // addFlags keeps any flags intentBuilder set, unlike the plain assignments
                        // in kinds 8 and 13.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // A failing startActivity, such as one with no activity able to handle the
                    // URI, is swallowed.
                    runCatching { context.startActivity(intent) }
                }
            }
            // Kinds 15 and 16 and the else branch call the composable lambda directly as a
            // (Composer, Int) function on p1's Composer, with flags from updateChangedFlags(1); p2
            // is not read.
            15 -> {
                val holder = payload as DependencyHolder
                val composer = p1 as Composer
                (@Composable { PriroVoScreen(holder) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            }
            16 -> {
                val useCase = payload as GetUserUseCase
                val composer = p1 as Composer
                (@Composable { AvatarImage(useCase) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            }
            17 -> {
                val handler = payload as InternalNavigationHandler
                val webView = p1 as WebViewApi
                val newUrl = p2 as String
                // Kind 17 leaves the whole navigation to ExternalUrlNavigationAction on the
                // handler's scope.
                handler.coroutineScope.launch(block = ExternalUrlNavigationAction(newUrl, handler, webView, null))
            }
            18 -> {
                val store = payload as AppCacheStore
                val newPid = p1 as String?
                val callback = p2 as CompletableDeferred<String>?
                val repository = store.repository as RegionRepository
                // Empty or "null" values mean that no region is set
                val actualPid = newPid?.takeIf { it.isNotEmpty() && it != "null" }
                // The normalised value is saved, so storage receives null and never an empty
                // string or "null".
                repository.regionStorage.save(actualPid)
                val sdkHolder = repository.sdkProvider.client as ProveSdkClient
                // The first buffered config takes precedence, and the SDK client's config is used
                // only when nothing is buffered yet.
                val defaultConfig = CoreConfigImpl.instanceHolder.firstBufferedValue() ?: sdkHolder.client
                // The first matching type check wins, and each domain is rebuilt with the new
                // region while its other fields are kept; SportsbookDomain and DefaultRegionDomain
                // fall back to "NJ" for a null region.
                val domainUpdated = when (val domain = defaultConfig.appDomain) {
                    is CasinoDomain -> CasinoDomain(domain.product, actualPid, domain.theme)
                    is DfsAppDomain -> DfsAppDomain(actualPid)
                    is SportsbookDomain -> SportsbookDomain(actualPid ?: "NJ", domain.brand)
                    is DraftAppDomain -> DraftAppDomain(actualPid)
                    is DefaultRegionDomain -> DefaultRegionDomain(actualPid ?: "NJ")
                    is OptionalRegionDomain -> OptionalRegionDomain(actualPid)
                    else -> ProveSdkClient.createProduct(sdkHolder.product, actualPid)
                }
                val coreConfig = CoreConfigImpl.instanceHolder
                val updatedConfig = defaultConfig.withAppDomain(domainUpdated)
                // The config update runs later on the config holder's scope, so the callback below
                // completes before the new domain takes effect.
                coreConfig.scope.launch(block = UpdateConfigCoroutine(coreConfig, updatedConfig, null))
                callback?.complete("")
            }
            else -> {
                // Any kind outside 0 to 18, including negative values, renders the
                // PriroVoComposable.
                val composable = payload as PriroVoComposable
                val composer = p1 as Composer
                (@Composable { composable.Content() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
