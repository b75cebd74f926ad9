/*
 * Packs many unrelated one-argument callbacks into one function type, chosen by an integer case.
 * Each case casts its two stored arguments and the invocation argument to the types it expects. It
 * then performs one action, such as Koin setup, deep-link parsing, URL routing, Braze attribute
 * updates, auto-sized text measurement or completion of deferred results. Most cases return Unit.
 * Case 4 returns a deferred that is already completed, case 14 returns a disposer, and the
 * fallback returns a Boolean. A mismatch between a case and its argument types fails with a
 * ClassCastException when the adapter is invoked.
 */
package app.config4

import account.hub.ui.CoreController as PriroVoCoreHolder
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.callbacks.FlowLambdas
import app.challenge.FailedRequestResponse
import app.deeplink2.FailureReason
import app.deeplink2.UriKeyUtils as UrlAllowList
import app.di.ModulesFactory
import app.domain.AppDomain
import app.domain.Brand
import app.domain.CasinoDomain
import app.domain.DraftAppDomain
import app.domain.DfsAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import app.effects.LifecycleObserverDisposer
import app.flow.FlowSession
import app.di6.KoinDefinitionFactory as IntentFactory
import app.lifecycle.EventObserver
import app.theme.ThemeLambda as UriFactory
import analytics.event.EventTracker as EventLogger
import analytics.event.LogEvent2 as LogEvent
import analytics.event.LogLevel2 as LogLevel
import app.navigation.DomainCallback
import app.evreren.PxInitializer
import app.evreren.RequestHandler as PxRequestHandler
import app.prove.ProveCallback
import app.text.AutoSizeTextState
import auth.AuthManager as MobileNumberLookup
import app.payment.webflow.ModalPresenter as ModalBridge
import app.web.WebNavigationHandler
import webbridge.WebBridgeSetup as CasinoPortalRegion
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.cylanix.container.ContainerApplication
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import java.net.URI
import java.util.Properties
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.registry.saveProperties
import payments.ErrorEvent2 as ErrorEvent
import payments.SuccessEvent
import plaid.FailureMessages
import plaid.PlaidCallbackHandler

/**
 * Single-argument function whose behaviour is selected by [caseId].
 */
class LambdaAdapter(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {
    /**
     * Stores the Ref itself as the second argument, so cases that read a Ref can cast it back and
     * see later writes to its element.
     */
    constructor(caseId: Int, firstArg: Any?, ref: Ref.ObjectRef<*>) : this(
        caseId,
        firstArg,
        ref as Any?,
    )

    /**
     * The lookup parameter is not stored. Only the two callbacks are kept, for case 11.
     */
    constructor(lookup: MobileNumberLookup, onMobileNumber: ProveCallback, onError: ProveCallback) : this(
        caseId = 11,
        firstArg = onMobileNumber,
        secondArg = onError,
    )

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Finishes the activity first, then runs whatever callback the Ref holds at that
                // moment. A null element skips the call.
                val activity = firstArg as IncodeWrapperActivity
                val onFinished = secondArg as Ref.ObjectRef<*>
                activity.finish()
                (onFinished.element as (() -> Any?)?)?.invoke()
                return Unit
            }
            1 -> {
                val application = firstArg as ContainerApplication
                val modulesFactory = secondArg as ModulesFactory
                val koinApplication = p1 as KoinApplication

                // The order of steps matters: androidContext must be registered before
                // koin.get<Context>() below, or the Context lookup has nothing to resolve.
                val level = Level.INFO
                val koin = koinApplication.koin
                koin.setupLogger(AndroidLogger(level))
                koinApplication.androidContext(application)
                koinApplication.modules(listOf(modulesFactory.invoke()))

                // Load the Koin properties bundled in the app's assets
                val propertyFile = "container.properties"
                val properties = Properties()
                val context = koin.get<Context>()
                try {
                    // The outer try covers listing the asset directory. The inner one covers
                    // opening, parsing and saving the file, so a failure in either is only logged
                    // and setup continues.
                    val hasFile = context.assets?.list("")?.contains(propertyFile) == true
                    if (hasFile) {
                        try {
                            context.assets.open(propertyFile).use { properties.load(it) }
                            val loaded = koin.propertyRegistry.saveProperties(properties)
                            if (koin.logger.isAt(level)) {
                                koin.logger.info("[Android-Properties] loaded $loaded properties from assets/$propertyFile")
                            }
                        } catch (e: Exception) {
                            koin.logger.error("[Android-Properties] error for binding properties : $e")
                        }
                    } else if (koin.logger.isAt(level)) {
                        koin.logger.info("[Android-Properties] no assets/$propertyFile file to load")
                    }
                } catch (e: Exception) {
                    koin.logger.error("[Android-Properties] error while loading properties from assets/$propertyFile : $e")
                }
                return Unit
            }
            2 -> {
                val handlerContext = firstArg as kotlinx.coroutines.CoroutineDispatcher
                val block = secondArg as Runnable
                (handlerContext.javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(handlerContext) as android.os.Handler).removeCallbacks(block)
                return Unit
            }
            3 -> {
                val callbackUriPrefix = firstArg as String
                val plaidCallbackHandler = secondArg as PlaidCallbackHandler
                // A null URL, or one without the expected prefix, becomes an error event.
                // Otherwise the parsed URI's errorCode query parameter, if present, is mapped to
                // an event; if absent, a success event carries the URL.
                val url = p1 as String?

                val result = when {
                    (url == null) -> ErrorEvent(
                            FailureReason.FAILURE,
                            "Missing return URL",
                        )
                    !url.startsWith(callbackUriPrefix) -> ErrorEvent(
                            FailureReason.FAILURE,
                            FailureMessages.GENERAL_COMPLETION_FAILURE.message,
                        )
                    else -> {
                        val uri = plaidCallbackHandler.uriProvider(url) as android.net.Uri
                        val errorCode = uri.getQueryParameter("errorCode")
                        if (errorCode != null) PlaidCallbackHandler.fromErrorCode(errorCode)
                        else SuccessEvent(mapOf("status" to "success", "url" to url))
                    }
                }

                // If the handler reports the event as unhandled while a callback is still pending,
                // a generic completion failure is sent. That way the pending caller still gets a
                // result.
                val handled = plaidCallbackHandler.handleEvent(result)
                if (!handled && (plaidCallbackHandler.pendingCallback as java.util.concurrent.atomic.AtomicReference<*>).get() != null) {
                    plaidCallbackHandler.handleEvent(
                        ErrorEvent(
                            FailureReason.FAILURE,
                            "Interchecks completion failed",
                        )
                    )
                }
                return Unit
            }
            4 -> {
                val callback = secondArg as DomainCallback
                val url = p1 as String

                // Parse the deep link query into its parameters
                val scheme = URI(url).query?.split('&')
                    ?.associate {
                        // Each query pair is split on '='. A pair with no '=' maps its key to
                        // null. Only the text between the first and second '=' is kept as the
                        // value.
                        val parts = it.split('=')
                        parts[0] to parts.getOrNull(1)
                    } ?: emptyMap()

                // Product the deep link targets
                val schemeStr = scheme["product"].orEmpty()
                val onboardingConfig = when {
                    (schemeStr.equals("", ignoreCase = true)) -> {
                        val region = scheme["region"]
                        DfsAppDomain(
                            region = region,
                        )
                    }
                    (schemeStr.equals("racing", ignoreCase = true)) -> {
                        val region = scheme["region"]

                        RacingAppDomain(
                            region = region,
                        )
                    }
                    (schemeStr.equals("skilledGames", ignoreCase = true)) -> {
                        val region = scheme["region"]
                        DraftAppDomain(
                            region = region,
                        )
                    }
                    (schemeStr.equals("sportsbook", ignoreCase = true)) -> {
                        // For sportsbook and casino a region is required, so a link without one
                        // throws instead of calling the callback.
                        val region = scheme["region"] ?: throw Exception("Missing deeplink parameter: region")
                        SportsbookDomain(region)
                    }
                    (schemeStr.equals("casino", ignoreCase = true)) -> {
                        val region = scheme["region"] ?: throw Exception("Missing deeplink parameter: region")
                        // The brand is lowercased before matching, and an unrecognised or missing
                        // brand throws.
                        val brand = when (scheme["brand"]?.lowercase()) {
                            "cylanix" -> Brand.CylaNix
                            "mohegansun" -> Brand.MoheganSun
                            else -> null
                        } ?: throw Exception("Missing or invalid deeplink parameter: brand")

                        CasinoDomain(
                            region = region,
                            brand = brand,
                        )
                    }
                    else -> {
                        val theme = scheme["theme"]
                        val region = scheme["region"]

                        // Any other product needs a non-blank theme. A whitespace-only product or
                        // a missing theme gives null, and null is passed on to the callback.
                        if (theme == null || theme.isBlank() || schemeStr.isBlank()) null
                        else {
                            NewVenturesDomain(
                                product = schemeStr,
                                region = region,
                                theme = theme,
                            )
                        }
                    }
                }

                // Invoke the callback with the parsed destination
                callback.invoke(onboardingConfig)
                // The deferred is returned already completed with true, so awaiting it never
                // suspends.
                return CompletableDeferred(true)
            }
            5 -> {
                val holder = firstArg as PriroVoCoreHolder
                val domain = secondArg as AppDomain

                // The end handler runs in the holder's coroutine scope. The debug event below is
                // posted without waiting for it.
                holder.coroutineScope.launch {
                    holder.onPriroVoEnded(domain)
                }

                // Report that the Account Hub flow has ended
                val logEventUseCase = holder.priroVoCoreHolder
                val event = LogEvent(
                    "PriroVoFlow",
                    "account-hub-ended",
                    "PriroVoLibrary",
                    LogLevel.DEBUG,
                    false,
                )
                // If no EventLogger is registered, the event is silently dropped.
                logEventUseCase.coreIoC.get(EventLogger::class.java)?.postEvent(event)

                return Unit
            }
            6 -> {
                val callback = firstArg as AppDomain
                val b = secondArg as Ref.ObjectRef<Any?>
                val session = p1 as FlowSession

                // Store the handler so it can be used once the flow reports back
                b.element = FlowLambdas(26, session, callback)
                return Unit
            }
            7 -> {
                val app = firstArg as WebNavigationHandler
                val context = secondArg as Context
                val url = p1 as String

                // Matches http or https with any number of subdomain labels before the host,
                // followed by a path.
                val venmoPattern = "https?:\\/\\/([a-zA-Z0-9-]+\\.)*venmo\\.com\\/.*".toRegex()
                if (venmoPattern.matches(url)) {
                    // Venmo URLs are handled in-app
                    app.venmoLauncher.open(url)
                } else {
                    // Other URLs are opened externally when they are allowed
                    val uriProvider = UriFactory(10)
                    val intentProvider = IntentFactory(9)
                    // A URL that URI cannot parse, or that cannot be normalised, counts as not
                    // allowed. Only a normalised key matching the allow-list pattern opens an
                    // ACTION_VIEW intent; everything else is dropped.
                    val isSafe = runCatching { UrlAllowList.normalizeKey(URI(url)) }.fold(
                        onSuccess = { (UrlAllowList.normalizerLazy.value as Regex).matches(it) },
                        onFailure = { false },
                    )
                    if (isSafe) {
                        ContextCompat.startActivity(
                            context,
                            intentProvider.invoke(Intent.ACTION_VIEW, uriProvider.invoke(url)) as Intent,
                            null,
                        )
                    }
                }

                return Unit
            }
            8 -> {
                val bridge = firstArg as ModalBridge
                val result = secondArg as Ref.ObjectRef<Any?>

                // The result is stored before dismissal so it is already set by the time dismissal
                // runs. With no live modal, nothing is dismissed.
                result.element = p1

                // Close the modal once its result has been captured
                bridge.modalRef?.get()?.dismiss()

                return Unit
            }
            9 -> {
                (p1 as BrazeUser).incrementCustomUserAttribute(firstArg as String, (secondArg as Int?)!!)
                return Unit
            }
            10 -> {
                (p1 as BrazeUser).setCustomAttributeArray(firstArg as String, secondArg as Array<String?>)
                return Unit
            }
            11 -> {
                val mobile = firstArg as ProveCallback
                val error = secondArg as ProveCallback
                val result = p1 as JSONObject

                // getString throws when the key is missing, so that failure's message, or an empty
                // string if it has none, goes to the error callback instead.
                runCatching {
                    result.getString("mobileNumber")
                }.onSuccess {
                    mobile.invoke(it)
                }.onFailure {
                    error.invoke(it.message.orEmpty())
                }
                return Unit
            }
            12 -> {
                (p1 as BrazeUser).setCustomAttribute((firstArg as StepData).firstArg.toString(), secondArg!!)
                return Unit
            }
            13 -> {
                val textState = firstArg as MutableState<AutoSizeTextState>
                val measure = secondArg as MutableState<Boolean>
                val tr = p1 as TextLayoutResult

                // Each overflow shrinks the font to 95% and writes new state, which prompts
                // another layout pass. For example, 20sp becomes 19sp, then 18.05sp, until the
                // text fits and the measure flag is set.
                if (tr.didOverflowWidth) {
                    // Shrink the font size and measure again
                    val current = textState.value
                    val style = textState.value.style
                    val fontSize = textState.value.style.fontSize
                    textState.value = current.copy(style = style.copy(fontSize = fontSize * 0.95))
                } else {
                    measure.value = true
                }
                return Unit
            }
            14 -> {
                val lifecycleOwner = firstArg as LifecycleOwner
                val block = secondArg as () -> Unit

                // The observer is added immediately. The returned disposer holds both the owner
                // and the observer so the caller can remove it later.
                val observer = EventObserver(block, 1)
                lifecycleOwner.lifecycle.addObserver(observer)

                return LifecycleObserverDisposer(lifecycleOwner, observer)
            }
            15 -> {
                val evreRenRepository = firstArg as PxRequestHandler
                val evreRenEventHandler = secondArg as LambdaAdapter
                val success = p1 as Boolean

                // The token is copied into the cookies payload before the nested adapter sees the
                // result, whether or not initialisation succeeded.
                evreRenRepository.cookiesPlugin.payload = evreRenRepository.token
                evreRenEventHandler.invoke(success)

                if (success) {
                    return Unit
                }

                evreRenRepository.logEvent("failed-to-initialise-evreren-sdk", buildMap { put("appId", "") })
                return Unit
            }
            16 -> {
                val evreRenRepository = firstArg as PxRequestHandler
                val emitter = secondArg as CompletableDeferred<FailedRequestResponse>
                val result = p1 as EvreRenChallengeResult

                when (result) {
                    EvreRenChallengeResult.SOLVED -> {
                        // A solved challenge retries with the SDK's headers, or with an empty map
                        // when it returns none. A cancelled one completes with a cancel result
                        // instead.
                        val headers = EvreRen.headersForURLRequest(evreRenRepository.appId)
                        evreRenRepository.logEvent("handle-failed-request-response-solved", mapOf())
                        emitter.complete(FailedRequestResponse.Retry(headers ?: mapOf()))
                    }
                    EvreRenChallengeResult.CANCELLED -> {
                        evreRenRepository.logEventUseCase.log("handle-failed-request-response-cancelled", null)
                        emitter.complete(FailedRequestResponse.Cancel("EvreRen challenge cancelled"))
                    }
                }
                return Unit
            }
            17 -> {
                val p: PxInitializer = firstArg as PxInitializer
                val e: CompletableDeferred<Any?> = secondArg as CompletableDeferred<Any?>
                val b: Boolean = p1 as Boolean
                // The deferred completes with the working implementation on success and the no-op
                // one on failure, so waiters always receive an instance.
                if(b) {
                    p.logEvent("initialise-success", mapOf("msg" to "init Px succeeded, using BasePx", "appId" to ""))
                    (e as CompletableDeferred<Any?>).complete(p.basePx)
                } else {
                    p.logEvent("failed-to-initialise", mapOf("msg" to "init Px failed, using NoOpPx", "appId" to ""))
                    (e as CompletableDeferred<Any?>).complete(p.noOpPx)
                }
                return Unit
            }
            18 -> {
                val casino = firstArg as CasinoPortalRegion
                val requestId = secondArg as String
                val exception = p1 as Throwable?
                if (exception is CancellationException) {
                    val errorMessage = exception.message ?: ""
                    val jsonMessage = CasinoPortalRegion.escapeForJs(errorMessage)
                    casino.webView.executeJavascript("coreWebView.private.resolvePromise(\"$requestId\", false, \"$jsonMessage\")")
                }
                return Unit
            }
            else -> {
                // Returns true when the message is not for the user named by the second argument.
                return !(firstArg as BrazeInAppMessageManager).isInAppMessageForTheSameUser(p1 as IInAppMessage, secondArg as String)
            }
        }
    }
}
