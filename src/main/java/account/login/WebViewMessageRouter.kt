/*
 * Routes one message from a web view bridge to one of fourteen numbered handlers or a fallback,
 * chosen by the integer kind fixed at construction, and casts the owner to the type that kind
 * expects. Kinds 0 and 1 take (topic, method, payload, modal, context) and close a modal; every
 * other kind takes (webViewApi, topic, method, payload, promise). Most handlers check topic and
 * method, read fields from the JSON payload, and then either settle the promise at once or launch
 * a coroutine in the owner's scope that does the work and settles it later. Every path ends by
 * returning Unit.
 */
package account.login

import alert.presenter.AlertDispatcher
import alert.presenter.ModalPresenterAlertConfig
import alert.presenter.ModalPresenterAlertCta
import alert.presenter.ModalPresenterConfig
import analytics.event.LogEvent2
import analytics.event.LogLevel2
import analytics.event.LogRecord
import analytics.session.CallbackAdapter
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import app.account.pages.SessionFlows
import app.account.settings.AppSettingsDestination
import app.actions.DeclineAction
import kotlinx.coroutines.Job as CancellableJob
import app.theme.launchCoroutine
import app.theme.Deferred2
import app.theme.rejectPromise
import app.theme.Deferred2 as DeferredImpl
import app.biometrics.BiometricsPluginHandler
import app.biometrics.pluginMethodCoroutine
import app.biometrics.model.BiometricsMethod
import app.callbacks.InboxCallback
import ioc.ServiceRegistry
import app.core.DelegatingFunction
import app.domain.CasinoDomain
import app.domain.CertEnvironment
import app.domain.CustomEnvironment
import app.domain.DevStackEnvironment
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.ICoreConfig
import app.domain.NewVenturesDomain
import app.domain.ProductionConfig
import app.domain.QaEnvironment
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import Af.GeometryUtils
import app.functions.FiveArgFunction
import app.config4.CallbackHandler
import app.config4.IncodeFlowModule
import app.config4.IncodeOnboardingBroadcaster
import app.di10.SdkHelper
import app.datadog.Logger2
import app.logsink.LogEventSink
import app.messaging.ResponseListener
import app.modal2.ModalViewModel2 as ModalHandle
import app.modal2.ModalPresenter
import modalconfig.ModalConfigProvider
import app.modal.parse.ModalConfigParser
import modalconfig.ModalConfigPatch
import webbridge.HttpClientProvider
import app.notify.getInboxCount
import app.notify.getInboxMessages
import app.notify.setUserData
import app.notify.markInboxItemAsClicked
import app.notify.markInboxItemAsRead
import app.notify.openInbox
import app.notify.RequestNotificationsPermissionsCall
import app.notify.UmNotificationsPlugin
import app.notify.setCustomAttributes
import app.notify.setEmailAddressable
import app.notify.runSetEmailCall
import app.notify.setEmailSubscription
import app.notify.runSetLanguageCall
import app.notify.runSetMobileNumberCall
import app.notify.runSetSmsAddressableCall
import app.notify.runSetSmsSubscriptionCall
import app.notify.runSetTimezoneCall
import app.notify.setUserId
import app.notify.setWhatsappAddressable
import app.notify.setWhatsappNumber
import app.notify.setWhatsappSubscription
import zalnorex.DeviceProfiler
import app.prove.ProvePlugin
import app.prove.ProveRequestCoroutine
import app.regions.plugin.RegionsPlugin
import app.webview.WebViewPluginConfig
import webview2.InstallationIdFetcher as CoreConfigRequest
import webview2.WebViewApi
import app.webview.plugins2.WebViewPlugin
import app.webview.plugins.Capability
import coroutines.AccountSessionSource
import coroutines.DeviceMarkerSaver
import coroutines.InternalNavigationHandler
import coroutines.SessionNavigationAction
import events.LogRecordBuilder
import events.PluginDescriptor
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Dispatches bridge callbacks to the handler selected by [kind]. */
class WebViewMessageRouter(
    val owner: Any,
    val kind: Int
) : FiveArgFunction {
    /**
     * The five arguments arrive untyped and each branch casts them itself. If the owner or an
     * argument is not of the type a branch expects, the cast throws ClassCastException. In
     * branches 2 onward, topic and method are cast to non-null String, so a null in either of them
     * throws as well.
     */
    override fun invoke(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 accepts nulls in every argument. It closes the updater's current modal,
                // if there is one, before it looks at the payload, so the modal closes whatever
                // the payload holds.
                val updater = owner as CoreConfigUpdater
                val topic = v1 as String?
                val method = v2 as String?
                val payload = v3 as String?
                val modal = v4 as ModalHandle?
                val context = v5 as Context?
                updater.modal?.dismiss()
                // runCatching swallows JSON parse errors, so a malformed payload only means no
                // deposit task runs. For example, {"hint":"present-deposit"} starts
                // UpdaterDepositTask, while {"hint":"other"} or a missing hint does nothing.
                runCatching {
                    // A payload of the literal text "undefined" is treated the same as a null or
                    // blank payload and is never parsed.
                    if (payload != null && payload.isNotBlank() && payload != "undefined" &&
                        JSONObject(payload).optString("hint", "") == "present-deposit") {
                        // The deposit task runs in the updater's own scope, so invoke returns
                        // right after the modal is dismissed and does not wait for the task.
                        launchCoroutine(
                            updater.scope
                        ) {
                            UpdaterDepositTask(updater).run()
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 mirrors kind 0. Here the modal is read through gate.modal.get() and the
                // follow-up task is GateDepositTask in the gate's scope.
                val gate = owner as OnboardingGate
                val topic = v1 as String?
                val method = v2 as String?
                val payload = v3 as String?
                val modal = v4 as ModalHandle?
                val context = v5 as Context?
                gate.modal.get()?.dismiss()
                runCatching {
                    if (payload != null && payload.isNotBlank() && payload != "undefined" &&
                        JSONObject(payload).optString("hint", "") == "present-deposit") {
                        launchCoroutine(
                            gate.scope
                        ) {
                            GateDepositTask(gate).run()
                        }
                    }
                }
            }
            2 -> {
                // Kind 2 starts device profiling for a session id sent by the page. With no
                // promise there is nothing to report back to, so the branch returns at once.
                val descriptor = owner as PluginDescriptor
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val coroutine = v5 as Deferred2?
                val deferred = coroutine ?: return Unit
                // A null payload cancels the promise, viewed as a coroutine Job, with a
                // CancellationException that carries the message below.
                if (payload == null) {
                    val cancelException = CancellationException("Missing payload with sessionId")
                    (deferred as CancellableJob).cancel(cancelException)
                } else {
                    // Collects the top-level JSON fields into a map. If the payload does not
                    // parse, the map stays empty, and the branch then takes the "Missing
                    // sessionId" path.
                    val fieldMap = buildMap<String, Any?> {
                        try {
                            val jsonObject = JSONObject(payload)
                            val keys = jsonObject.keys()
                            for (key in keys) {
                                put(key, jsonObject.get(key))
                            }
                        } catch (e1: Exception) {
                            emptyMap<String, Any?>()
                        }
                    }
                    val rawValue = fieldMap["sessionId"] as String?
                    if (rawValue != null) {
                        (descriptor.secondaryValue as MutableList<Any?>).add(deferred)
                        // The promise is added to the descriptor's shared list before the
                        // in-progress check. So every request that has a session id is queued,
                        // whether it starts a profile run or joins one that is already running.
                        val logHandler = descriptor.dependency as DeviceProfiler
                        // The flag lets only one profiling run start at a time. If two requests
                        // arrive while it is false, the first sets it and supplies its sessionId,
                        // and the second is only appended to the list.
                        if (!logHandler.profilingInProgress) {
                            logHandler.profilingInProgress = true
                            logHandler.sessionId = rawValue
                            val ctx = logHandler.appContext
                            // A result of 0 means the coarse-location permission is granted. With
                            // the permission, the last known location is requested and the two
                            // callbacks receive the outcome. Without it, the profile is sent
                            // straight away with a null location.
                            if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                                SdkHelper.requestLastLocation(
                                    ctx,
                                    CallbackAdapter(logHandler, 8),
                                    DelegatingFunction(logHandler, 13)
                                )
                            } else {
                                logHandler.sendProfile(null)
                            }
                        }
                    } else {
                        // This path is reached when sessionId is absent or null, including when
                        // the payload did not parse.
                        val cancelException = CancellationException("Missing sessionId from payload")
                        (deferred as CancellableJob).cancel(cancelException)
                    }
                }
            }
            3 -> {
                // Kind 3 starts an onboarding flow. It needs a token and an apiUrl from the
                // payload and reports bad input by resolving the promise with a failure object.
                val coreConfigWrapper = owner as WebViewPluginConfig
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payloadJson = v4 as String?
                val promiseCoroutine = v5 as Deferred2?
                val payloadText = if (payloadJson != null && !payloadJson.isBlank()) payloadJson else null
                val jsonData = payloadText?.let { JSONObject(it) }
                val token = if (jsonData != null) {
                    GeometryUtils.safeGet(jsonData) { it.getString("token") } as String?
                } else {
                    null
                }
                val apiUrl = if (jsonData != null) {
                    GeometryUtils.safeGet(jsonData) { it.getString("apiUrl") } as String?
                } else {
                    null
                }
                val dataContainer = coreConfigWrapper.source as IncodeFlowModule
                // The token is checked before the apiUrl. If both are missing or blank, the
                // promise reports INVALID_TOKEN.
                if (token != null && !token.isBlank()) {
                    if (apiUrl != null && !apiUrl.isBlank()) {
                        val launchHandler = dataContainer.launchIncodeFlowUseCase
                        // The context comes from the ICoreConfig service. If that service or its
                        // context is missing, an IllegalArgumentException is thrown before
                        // anything is launched.
                        val contextValue = dataContainer.coreIoC.getService(ICoreConfig::class.java)?.context
                            ?: throw IllegalArgumentException("Please ensure that context is registered on ICoreConfig")
                        // The flow is launched first, and only then is the listener that reports
                        // its result registered.
                        launchHandler.invoke(contextValue, token, apiUrl)
                        // The reference starts empty and goes to CallbackHandler. It is filled
                        // with InboxCallback only after the listener id exists, so the handler can
                        // reach an object built with its own registration id.
                        val abortHandler = Ref.ObjectRef<Any?>()
                        val callbackHandler = CallbackHandler(
                            dataContainer,
                            0,
                            promiseCoroutine,
                            abortHandler
                        )
                        // Each launch registers its handler under a fresh random UUID in the
                        // broadcaster's shared listener map, so concurrent launches never share a
                        // key.
                        val instanceId = UUID.randomUUID().toString()
                        IncodeOnboardingBroadcaster.listeners.put(instanceId, callbackHandler)
                        abortHandler.element = InboxCallback(instanceId, 24)
                    } else {
                        // A bad apiUrl resolves the promise rather than rejecting it, with
                        // {"failure":{"type":"INVALID_API_URL","message":"Invalid API URL"}}. The
                        // page must therefore look inside the resolved value to detect the error.
                        val promise = promiseCoroutine as DeferredImpl?
                        val payloadString = JSONObject(
                            mapOf(
                                "failure" to mapOf(
                                    "type" to "INVALID_API_URL",
                                    "message" to "Invalid API URL"
                                )
                            )
                        ).toString()
                        promise?.complete(payloadString)
                    }
                } else {
                    // A missing or blank token is reported the same way, with the type
                    // INVALID_TOKEN.
                    val promise = promiseCoroutine as DeferredImpl?
                    val payloadString = JSONObject(
                        mapOf(
                            "failure" to mapOf(
                                "type" to "INVALID_TOKEN",
                                "message" to "Invalid Token"
                            )
                        )
                    ).toString()
                    promise?.complete(payloadString)
                }
            }
            4 -> {
                // Kind 4 is a generic dispatcher. It logs every incoming message at debug level,
                // including the full payload, and then looks up a handler by method name.
                val plugin = owner as WebViewPlugin
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val promise = v5 as Deferred2?
                val loggerContainer = plugin.logger as Logger2
                loggerContainer.logDebug(
                    "CoreWebView",
                    "Received onMessage - Topic: $topic, Method: $method, Payload: $payload"
                )
                val configFactory = plugin.dependency as HttpClientProvider
                val methodHandler = configFactory.handlers.get(method)
                // A matching handler gets the raw payload and the promise and settles the promise
                // itself. An unknown method is only logged as an error.
                if (methodHandler != null) {
                    (methodHandler as (String?, Deferred2?) -> Any?).invoke(payload, promise)
                } else {
                    loggerContainer.logError("PluginInstaller", "Method not found: $method")
                }
            }
            5 -> {
                // Kind 5 applies a config patch sent by the page to a cached modal config, but
                // only if the topic and method match a version-1 capability.
                val processor = owner as ModalConfigProvider
                val webView = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val coroutine = v5 as Deferred2?
                val cache = processor.configMap as MutableMap<String, ModalPresenterConfig>
                // Topic must match exactly, while method is compared ignoring case. For example,
                // "UPDATE" matches a capability that lists "update".
                val lowerMethod = method.lowercase(Locale.ROOT)
                var found = false
                val capabilityIter = processor.capabilities.iterator()
                while (capabilityIter.hasNext()) {
                    val capability = capabilityIter.next()
                    val capabilityTopic = capability.topic
                    if (capabilityTopic == topic && capability.version == 1) {
                        val any = capability.methods.any { it.equals(lowerMethod, ignoreCase = true) }
                        if (any) {
                            found = true
                            break
                        }
                    }
                }
                // If no capability matches, the message is dropped before the payload is read.
                if (!found) return Unit
                if (payload != null) {
                    // Parse and merge errors are swallowed, so a bad patch leaves the cache
                    // unchanged.
                    runCatching {
                        val patch = ModalConfigParser.parse(payload)
                        if (patch != null) {
                            // The target entry is the one the getter reports as active. If it
                            // reports null, the first key in the cache's iteration order is used.
                            // An empty cache means no update.
                            var activeKey = processor.activeUuidGetter.invoke()
                            if (activeKey == null) {
                                activeKey = cache.keys.firstOrNull()
                            }
                            if (activeKey != null) {
                                val current = cache.get(activeKey)
                                if (current != null) {
                                    val merged = ModalConfigPatch.apply(current, patch)
                                    // The cache is written and the listener notified only when the
                                    // merge actually changes the config. A patch that changes
                                    // nothing triggers no callback.
                                    if (merged != current) {
                                        cache.put(activeKey, merged)
                                        processor.onConfigUpdated.invoke(activeKey, merged)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 shows an alert that offers to open the app's settings. The alert text is
                // read from the payload.
                val plugin = owner as AppSettingsDestination
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payloadText = v4 as String?
                val coroutine = v5 as Deferred2?
                val config = plugin.config
                // The message is handled only when the topic equals the configured topic and the
                // method is one of the configured methods. Anything else returns straight away.
                val matchNames = config.topic == topic && method in config.methods
                if (matchNames == true) {
                    val actionProvider = plugin::onAppSettingsButton
                    // All four fields are required and are read in order, and reading stops at the
                    // first missing one. For example, a payload with a title but no message never
                    // looks up the CTA texts and shows no alert.
                    val alertConfig: ModalPresenterAlertConfig? = if (payloadText != null && !payloadText.isBlank()) {
                        // Malformed JSON becomes null here, so every field lookup returns null and
                        // no alert is shown.
                        val parseField = runCatching { JSONObject(payloadText) }.getOrNull()
                        fun parseFields(fieldName: String): String? {
                            if (parseField != null) {
                                return AppSettingsDestination.nonBlankString(fieldName, parseField)
                            }
                            return null
                        }
                        val titleStr = parseFields("title")
                        val messageStr = if (titleStr != null) parseFields("message") else null
                        val settingsCtaStr = if (titleStr != null && messageStr != null) parseFields("settingsCtaText") else null
                        val declineCtaStr = if (titleStr != null && messageStr != null && settingsCtaStr != null) parseFields("declineCtaText") else null
                        if (titleStr != null && messageStr != null && settingsCtaStr != null && declineCtaStr != null) {
                            // The settings button calls the plugin's onAppSettingsButton through a
                            // bound reference. The decline button uses DeclineAction.
                            ModalPresenterAlertConfig(
                                titleStr,
                                messageStr,
                                ModalPresenterAlertCta(settingsCtaStr, false, actionProvider),
                                ModalPresenterAlertCta(declineCtaStr, false, DeclineAction(23))
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (alertConfig == null) return Unit
                    // Once a complete alert config exists, a missing AlertDispatcher registration
                    // throws rather than being skipped quietly.
                    val presenter = plugin.coreIoC.getService(AlertDispatcher::class.java)
                    if (presenter == null) {
                        throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
                    }
                    (presenter as ModalPresenter).showAlert(alertConfig)
                } else {
                    return Unit
                }
            }
            7 -> {
                // Kind 7 forwards biometrics calls to a coroutine. Each call must carry a
                // namespace in its payload.
                val container = owner as BiometricsPluginHandler
                val webView = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val deferred = v5 as Deferred2?
                val dataString = if (payload != null && !payload.isBlank()) payload else null
                val jsonObject = if (dataString != null) JSONObject(dataString) else null
                // The method name is matched against BiometricsMethod raw values. A name with no
                // match passes a null enum on to the coroutine.
                val enumValue = BiometricsMethod.values().find { it.rawValue == method }
                val namespaceValue = if (jsonObject != null) {
                    GeometryUtils.safeGet(jsonObject) { it.getString("namespace") } as String?
                } else {
                    null
                }
                // A non-blank namespace can only come from a parsed JSON object, so jsonObject is
                // non-null inside this branch and the non-null assertion holds.
                if (namespaceValue != null && !namespaceValue.isBlank()) {
                    launchCoroutine(container.coroutineScope) { container.pluginMethodCoroutine(enumValue, deferred, namespaceValue, jsonObject!!, method) }
                } else {
                    if (deferred != null) {
                        // Without a namespace, the promise, if one was given, is rejected with
                        // this message.
                        rejectPromise("Payload does not include namespace", deferred)
                    }
                }
            }
            8 -> {
                // Kind 8 routes only "getRegion" and "presentRegionSelector" to the plugin's
                // action table. If the table has no entry for one of those names, nothing happens
                // and the promise is left as it is.
                val dispatchTable = (owner as RegionsPlugin).actions
                val webViewProperty = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val promise = v5 as Deferred2?
                if (method == "getRegion") {
                    val getRegion = dispatchTable.get("getRegion")
                    if (getRegion != null) {
                        getRegion.invoke(payload, promise)
                    }
                } else if (method == "presentRegionSelector") {
                    val presentRegionSelector = dispatchTable.get("presentRegionSelector")
                    if (presentRegionSelector != null) {
                        presentRegionSelector.invoke(payload, promise)
                    }
                } else {
                    // Any other method is logged and the promise is rejected, so the page learns
                    // that the call is unsupported.
                    Log.e("CoreRegionsWebViewPlugin", "Method not found: " + method)
                    if (promise != null) {
                        rejectPromise("Method not found: " + method, promise)
                    }
                }
            }
            9 -> {
                // Kind 9 maps each notifications method name to a call launched in the plugin's
                // scope, which then settles the promise. "setUser" maps to setUserId and
                // "logEvent" maps to setUserData. An unlisted method launches nothing.
                val handler = owner as UmNotificationsPlugin
                val scope = handler.scope
                val webView = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val promise = v5 as Deferred2?
                when (method) {
                    "setWhatsappAddressable" -> launchCoroutine(
                        scope
                    ) {
                        handler.setWhatsappAddressable(payload, promise)
                    }
                    "setCustomUserAttributes" -> launchCoroutine(
                        scope
                    ) {
                        handler.setCustomAttributes(payload, promise)
                    }
                    "setSmsSubscription" -> launchCoroutine(
                        scope
                    ) {
                        runSetSmsSubscriptionCall(handler, payload, promise)
                    }
                    "setTimezone" -> launchCoroutine(
                        scope
                    ) {
                        runSetTimezoneCall(handler, payload, promise)
                    }
                    "setMobileNumber" -> launchCoroutine(
                        scope
                    ) {
                        runSetMobileNumberCall(handler, payload, promise)
                    }
                    "setWhatsappNumber" -> launchCoroutine(
                        scope
                    ) {
                        handler.setWhatsappNumber(payload, promise)
                    }
                    "setWhatsappSubscription" -> launchCoroutine(
                        scope
                    ) {
                        handler.setWhatsappSubscription(payload, promise)
                    }
                    "setLanguage" -> launchCoroutine(
                        scope
                    ) {
                        runSetLanguageCall(handler, payload, promise)
                    }
                    "requestNotificationsPermissions" -> launchCoroutine(
                        scope
                    ) {
                        RequestNotificationsPermissionsCall(promise, handler).run()
                    }
                    "markInboxItemAsRead" -> launchCoroutine(
                        scope
                    ) {
                        handler.markInboxItemAsRead(payload, promise)
                    }
                    "getInboxMessages" -> launchCoroutine(
                        scope
                    ) {
                        handler.getInboxMessages(payload, promise)
                    }
                    "markInboxItemAsClicked" -> launchCoroutine(
                        scope
                    ) {
                        handler.markInboxItemAsClicked(payload, promise)
                    }
                    "setSmsAddressable" -> launchCoroutine(
                        scope
                    ) {
                        runSetSmsAddressableCall(handler, payload, promise)
                    }
                    "setEmailAddressable" -> launchCoroutine(
                        scope
                    ) {
                        handler.setEmailAddressable(payload, promise)
                    }
                    "setEmail" -> launchCoroutine(
                        scope
                    ) {
                        runSetEmailCall(handler, payload, promise)
                    }
                    "getInboxCount" -> launchCoroutine(
                        scope
                    ) {
                        handler.getInboxCount(promise)
                    }
                    "openInbox" -> launchCoroutine(
                        scope
                    ) {
                        handler.openInbox(promise)
                    }
                    "setUser" -> launchCoroutine(
                        scope
                    ) {
                        handler.setUserId(payload, promise)
                    }
                    "logEvent" -> launchCoroutine(
                        scope
                    ) {
                        handler.setUserData(payload, promise)
                    }
                    "setEmailSubscription" -> launchCoroutine(
                        scope
                    ) {
                        handler.setEmailSubscription(payload, promise)
                    }
                }
            }
            10 -> {
                // Kind 10 does not filter by method. Every message launches a
                // ProveRequestCoroutine, which receives the topic, the web view and the promise.
                val provePlugin = owner as ProvePlugin
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val coroutine = v5 as Deferred2?
                val scope = provePlugin.coroutineScope
                val callable = ProveRequestCoroutine(topic, provePlugin, webViewApi, payload, coroutine)
                launchCoroutine(scope) { callable.run() }
            }
            11 -> {
                // Kind 11 turns a JSON payload into a log event and passes it to the descriptor's
                // LogEventSink. A null payload is ignored.
                val descriptor = owner as PluginDescriptor
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val promise = v5 as Deferred2?
                if (payload == null) return Unit
                try {
                    val fields = PluginDescriptor.fromJson(payload)
                    val builder = LogRecordBuilder(fields, descriptor)
                    val rec = LogRecord()
                    // The record starts with an empty tag and DEBUG level. The builder may
                    // override these from the parsed fields before the event is copied out.
                    rec.tag = ""
                    rec.level = LogLevel2.DEBUG
                    builder.invoke(rec)
                    val event = LogEvent2(rec.tag, rec.message, rec.details, rec.level, rec.reported)
                    (descriptor.dependency as LogEventSink).invoke(event)
                } catch (e: Exception) {
                    // Any failure while parsing or building the event is logged under the tag held
                    // in descriptor.primaryValue and is not rethrown.
                    Log.e(descriptor.primaryValue as String, "Failed to parse payload: $payload", e)
                }
            }
            12 -> {
                // Kind 12 handles only topic "internal-navigation" with method "post". The
                // navigation work runs in the handler's scope.
                val handler = owner as InternalNavigationHandler
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val coroutine = v5 as Deferred2?
                if (topic == "internal-navigation" && method == "post") {
                    val callable = SessionNavigationAction(payload, handler, webViewApi)
                    launchCoroutine(handler.coroutineScope) { callable.run() }
                }
            }
            13 -> {
                // Kind 13 acts only when the topic and method match the capability held in
                // SessionFlows.flowNew. It then saves a device marker from the payload in the
                // source's scope.
                val source = owner as AccountSessionSource
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val promise = v5 as Deferred2?
                if ((SessionFlows.flowNew.value as Capability).let { it.topic == topic && method in it.methods }) {
                    val callable = DeviceMarkerSaver(payload, source)
                    launchCoroutine(source.coroutineScope) { callable.save() }
                }
            }
            else -> {
                // The fallback branch serves two capabilities, each read from a lazy value. The
                // first returns a snapshot of the core config, and the second starts an
                // asynchronous fetch.
                val plugin = owner as WebViewPlugin
                val webViewApi = v1 as WebViewApi
                val topic = v2 as String
                val method = v3 as String
                val payload = v4 as String?
                val coroutine = v5 as Deferred2?
                val startingValue = (plugin.loadedHandlerOrConfig as Lazy<*>).value as Capability
                val pluginIoc = plugin.dependency as ServiceRegistry
                // The first capability answers from the config value read through
                // firstBufferedValue, without launching a coroutine.
                if (startingValue.topic == topic && startingValue.methods.contains(method)) {
                    val configService = pluginIoc.getService(ICoreConfig::class.java)
                    val currentConfig = if (configService != null) {
                        configService.firstBufferedValue()
                    } else {
                        null
                    }
                    // If no config is available, the promise is rejected. If a config exists but
                    // no promise was given, nothing is built.
                    if (currentConfig != null) {
                        if (coroutine != null) {
                            val builtMap = buildMap<String, Any?> {
                                val domainValue = currentConfig.appDomain
                                // Each app domain maps to a product name and an optional region.
                                // For example, a DfsAppDomain with a null region gives
                                // {"product":"dfs"}, and a NewVenturesDomain also adds its theme.
                                val appDomain = when (domainValue) {
                                    is CasinoDomain -> {
                                        val region = domainValue.region
                                        // The brand is chosen by enum ordinal: ordinal 0 and
                                        // ordinal 1 map to fixed lowercase names, and any other
                                        // ordinal throws.
                                        val brandName = when (domainValue.brand.ordinal) {
                                            0 -> "cylanix"
                                            1 -> "mohegansun"
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        mapOf(
                                            "product" to "casino",
                                            "region" to region,
                                            "brand" to brandName
                                        )
                                    }
                                    is DfsAppDomain -> buildMap<String, Any?> {
                                        put("product", "dfs")
                                        val regionOptional = domainValue.region
                                        if (regionOptional != null) {
                                            put("region", regionOptional)
                                        }
                                    }
                                    is DraftAppDomain -> buildMap<String, Any?> {
                                        put("product", "skilledGames")
                                        val regionOptional = domainValue.region
                                        if (regionOptional != null) {
                                            put("region", regionOptional)
                                        }
                                    }
                                    is RacingAppDomain -> buildMap<String, Any?> {
                                        put("product", "racing")
                                        val regionOptional = domainValue.region
                                        if (regionOptional != null) {
                                            put("region", regionOptional)
                                        }
                                    }
                                    is SportsbookDomain -> {
                                        val region = domainValue.region
                                        mapOf<String, Any?>("product" to "sportsbook", "region" to region)
                                    }
                                    is NewVenturesDomain -> buildMap<String, Any?> {
                                        put("product", domainValue.product)
                                        val regionOptional = domainValue.region
                                        if (regionOptional != null) {
                                            put("region", regionOptional)
                                        }
                                        put("theme", domainValue.theme)
                                    }
                                }
                                put("appDomain", appDomain)
                                val envValue = currentConfig.environment
                                // Environments map to a type tag. DevStack adds its name and
                                // Custom adds its api and web values, so DevStackEnvironment gives
                                // {"type":"devStack","name":...}.
                                val environment = when (envValue) {
                                    is ProductionConfig -> mapOf("type" to "prod")
                                    is QaEnvironment -> mapOf("type" to "qa")
                                    is CertEnvironment -> mapOf("type" to "cert")
                                    is DevStackEnvironment -> mapOf(
                                        "type" to "devStack",
                                        "name" to envValue.name
                                    )
                                    is CustomEnvironment -> mapOf(
                                        "type" to "custom",
                                        "api" to envValue.api,
                                        "web" to envValue.web
                                    )
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                put("environment", environment)
                                put("clientAuthToken", currentConfig.clientAuthToken)
                                // The version field is a fixed literal and is not read from the
                                // config.
                                put("version", "0.0.1")
                            }
                            // The whole map is serialized once and used to resolve the promise as
                            // a JSON string.
                            val jsonStr = JSONObject(builtMap).toString()
                            (coroutine as DeferredImpl).complete(jsonStr)
                        }
                    } else if (coroutine != null) {
                        rejectPromise("CoreConfig: Unable to resolve configuration.", coroutine)
                    }
                } else {
                    // When the first capability does not match, the second is tried. A message
                    // that matches neither is ignored.
                    val handlerCapability = (plugin.blockedHandlerOrConfig as Lazy<*>).value as Capability
                    if (handlerCapability.topic == topic && handlerCapability.methods.contains(method)) {
                        val configService = pluginIoc.getService(ICoreConfig::class.java)
                        if (configService == null) {
                            if (coroutine != null) {
                                rejectPromise("ICoreConfig not found in CoreIoC", coroutine)
                            }
                        } else {
                            launchCoroutine(
                                plugin.routerOrScope as CoroutineScope
                            ) {
                                // The fetch runs in the plugin's scope with the ICoreConfig
                                // service cast to app.config7.CoreConfig, and the fetch itself
                                // settles the promise.
                                CoreConfigRequest(configService as app.config7.CoreConfig, coroutine).fetch()
                            }
                        }
                    }
                }
            }
        }
        // Every branch that does not return early reaches this point, so invoke always yields Unit
        // to the bridge.
        return Unit
    }
}
