package app.analytics.amplitude

import app.di8.PriroVoDependencies
import prirovo.providePriroVoModalPresenter
import prirovo.provideCoreIoC
import android.net.Uri
import app.alrador.AlraDorCallback
import app.garlatia.GarlaTiaManager
import app.session.LocalSessionStore
import app.session.SessionStateUpdater
import chat.ChatService
import com.cylanix.libs.coremodules.regions.data.RegionData
import app.config.CoreConfigProvider
import config.Environment
import content.ContentReady
import app.config.AppCoreConfig as DefaultCoreConfigProvider
import ioc.ServiceRegistry as DefaultCoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.ListenerRegistry
import account.login.PresentModalSessionUseCase
import navigation.openAccountHubWebView
import prirovo.TrackAnalyticsUseCase
import kotlinx.coroutines.Dispatchers

/**
 * Deferred action whose behaviour is chosen by [kindOffset]; the meaning of the arguments depends on the kind.
 */
class ActionDispatcher(
    private val kindOffset: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : () -> Any? {

    /**
     * Each kind casts its two arguments to fixed types. Any kind outside 0 to 28 falls to the last
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kindOffset) {
        0 -> {
            (firstArg as AmplitudeAnalyticsClient).run {
                val properties = secondArg as Map<String, Any?>?

                val identify = v4.c_2()
                // Null values are skipped. An empty key, a prior $clearAll or an already used key
                // is warned about and ignored. For example, {"tier":"gold","age":null} sets only
                // tier.
                if (properties != null) {
                    for ((key, value) in properties) {
                        if (value == null) continue
                        synchronized(identify) {
                            if (key.isEmpty()) {
                                t4.b.b.warn("Attempting to perform operation \$set with a null or empty string property, ignoring")
                            } else if (identify.b.containsKey("\$clearAll")) {
                                t4.b.b.warn("This Identify already contains a \$clearAll operation, ignoring operation %s")
                            } else if (identify.a.contains(key)) {
                                t4.b.b.warn("Already used property $key in previous operation, ignoring operation \$set")
                            } else {
                                if (!identify.b.containsKey("\$set")) {
                                    identify.b["\$set"] = LinkedHashMap<String, Any>()
                                }
                                (identify.b["\$set"] as MutableMap<String, Any>)[key] = value
                                identify.a.add(key)
                            }
                        }
                    }
                }
                val event: v4.a_2 = v4.d_2()
                // Snapshot under the lock, copying nested maps one level deep, so later edits to
                // identify do not change the sent event.
                val operations = synchronized(identify) {
                    val copy = identify.b.toMutableMap()
                    for ((key, value) in copy) {
                        if (value is Map<*, *>) {
                            copy[key] = value.toMutableMap()
                        }
                    }
                    copy
                }
                event.N = operations
                client.f(event)
                Unit
            }
        }
        1 -> {
            com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer.a(
                firstArg as com.braze.models.inappmessage.IInAppMessageZippedAssetHtml, secondArg as String
            )
        }
        2 -> {
            com.braze.ui.support.ViewUtils.f(
                firstArg as android.view.View, secondArg as android.view.ViewGroup
            )
        }
        3 -> {
            (firstArg as LocalSessionStore).run {
                val updater = secondArg as SessionStateUpdater

                // After removal this updater receives no further state notifications.
                sessionStateUpdaterNotifiers.remove(updater)
                Unit
            }
        }
        4 -> {
            (firstArg as PresentModalSessionUseCase).run {
                // Mark the state handled before running the callback, so the callback sees it as
                // handled.
                modalState.handled = true
                (secondArg as () -> Any?).invoke()
                Unit
            }
        }
        5 -> {
            com.braze.Braze.N(firstArg as com.braze.Braze, secondArg as android.content.Context)
        }
        6 -> {
            com.braze.communication.dust.h_2.a(
                firstArg as kotlin.jvm.internal.J, secondArg as kotlin.jvm.internal.J
            )
        }
        7 -> {
            com.braze.events.b.a(firstArg as Class<*>, secondArg as Set<*>)
        }
        8 -> {
            val first = firstArg as AlraDorCallback
            val second = secondArg as AlraDorCallback

            // Runs in order. If the first callback throws, the second is skipped.
            first.invoke()
            second.invoke()
            Unit
        }
        9 -> {
            com.braze.images.DefaultBrazeImageLoader.d(
                firstArg as Map.Entry<*, *>, secondArg as Uri
            )
        }
        10 -> {
            com.braze.images.DefaultBrazeImageLoader.b(
                firstArg as String, secondArg as com.braze.images.DefaultBrazeImageLoader
            )
        }
        // ContentReady is delivered before the follow-up callback runs.
        11 -> {
            (firstArg as (Any?) -> Any?).invoke(ContentReady)
            (secondArg as () -> Any?).invoke()
            Unit
        }
        12 -> {
            com.braze.managers.h_2.a(firstArg as com.braze.managers.h_2, secondArg as List<*>)
        }
        13 -> {
            com.braze.managers.i_2.a(firstArg as com.braze.managers.i_2, secondArg as String)
        }
        14 -> {
            com.braze.managers.s0_2.a(firstArg as com.braze.events.internal.t_2, secondArg as com.braze.managers.o0_2)
        }
        15 -> {
            com.braze.managers.y_2.a(firstArg as String, secondArg as com.braze.managers.y_2)
        }
        16 -> {
            com.braze.models.g_2.a(firstArg, secondArg as org.json.JSONArray)
        }
        17 -> {
            com.braze.models.outgoing.event.a_2.b(firstArg as String, secondArg as com.braze.enums.h_2)
        }
        18 -> {
            com.braze.models.outgoing.event.a_2.b(firstArg as String, secondArg as Array<String>)
        }
        19 -> {
            (firstArg as GarlaTiaManager).run {
                val message = secondArg as String
                // May be null when no chat service is registered; it is passed on unchanged.
                val chatService = (coreIoC as DefaultCoreIoC).resolve(ChatService::class.java) as ChatService?
                val ref = kotlin.jvm.internal.J(0)

                // Delivery is launched without waiting, so this returns before the message is
                // sent.
                coroutineScope.launch { deliverMessage(ref, chatService, message) }
                Unit
            }
        }
        20 -> {
            com.braze.push.BrazePushReceiver.Companion.y(firstArg as String, secondArg as android.content.Intent)
        }
        21 -> {
            (firstArg as (RegionData) -> Any?)(secondArg as RegionData)
            Unit
        }
        22 -> {
            com.braze.requests.d_2.a(firstArg as com.braze.requests.d_2, secondArg as org.json.JSONObject)
        }
        23 -> {
            com.braze.requests.d_2.a(firstArg as com.braze.requests.d_2, secondArg as org.json.JSONArray)
        }
        24 -> {
            com.braze.requests.d_2.a(
                firstArg as com.braze.requests.d_2, secondArg as com.braze.models.response.m_2
            )
        }
        25 -> {
            (firstArg as ListenerRegistry).run {
                val ref = secondArg as kotlin.jvm.internal.J

                // Notification runs asynchronously on the registry scope.
                coroutineScope.launch { ListenerRegistry.notifyListeners(ref) }
                Unit
            }
        }
        26 -> {
            (firstArg as PriroVoDependencies).run {
                val environment = secondArg as Environment

                val coreIoC = provideCoreIoC(module)
                val priroVoModalPresenter = providePriroVoModalPresenter(module)
                val trackingCoreIoC = provideCoreIoC(module)
                val getPriroVoConfigUseCase = getPriroVoConfigUseCaseProvider.get()
                TrackAnalyticsUseCase(
                    trackingCoreIoC,
                    getPriroVoConfigUseCase,
                    CoroutineScope(Dispatchers.IO)
                )
                val coreConfigProvider = (coreIoC as DefaultCoreIoC).resolve(CoreConfigProvider::class.java) as CoreConfigProvider?
                val title = (coreConfigProvider as DefaultCoreConfigProvider?)?.context?.getString(2131951676) ?: ""
                openAccountHubWebView(priroVoModalPresenter, "/account/settings/webview", title, environment)
                Unit
            }
        }
        27 -> {
            com.braze.requests.framework.queue.c_2.a(
                firstArg as com.braze.requests.f_2, secondArg as com.braze.requests.framework.h_2
            )
        }
        28 -> {
            (firstArg as (Any?) -> Any?).invoke((secondArg as kotlin.jvm.internal.J).a)
            Unit
        }
        else -> {
            com.braze.storage.p_2.a(firstArg as Set<*>, secondArg as Set<*>)
        }
    }
}
