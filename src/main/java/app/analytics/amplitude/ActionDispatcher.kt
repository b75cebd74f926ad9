/*
 * Runs one of several deferred actions picked by an integer kind fixed at construction, with two
 * untyped arguments cast to whatever that kind needs. Kinds that reach into Braze go through
 * LibraryMembers reflection and return that call's result. The other kinds act on app objects and
 * return Unit: an Amplitude identify event, session notifiers, modal state, chat delivery,
 * listener notification and the account web view. Kind 0 fills an Amplitude Identify by writing
 * its private operation map and property set through the extension properties at the end of the
 * file. A wrong argument type shows up only when invoke runs its casts.
 */
package app.analytics.amplitude

import app.di8.PriroVoComponent as PriroVoDependencies
import prirovo.providePriroVoModalPresenter
import app.auth3.PriroVoFactory.Companion.provideCoreIoC
import android.net.Uri
import app.alrador.AlraDorCallback
import app.garlatia.GarlaTiaManager
import app.session.LocalSessionStore
import app.session.SessionStateUpdater
import app.garlatia.GarlaTiaService as ChatService
import com.cylanix.libs.coremodules.regions.data.RegionData
import app.config.CoreConfigProvider
import app.domain.AppDomain as Environment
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
import app.reflect.LibraryMembers

/**
 * Deferred action whose behaviour is chosen by [kindOffset]; the meaning of the arguments depends on the kind.
 */
class ActionDispatcher(
    private val kindOffset: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : () -> Any? {

    /**
     * Picks the branch by kindOffset. Reflective kinds return whatever LibraryMembers returns, and
     * app-side kinds end in Unit, so the result is typed Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kindOffset) {
        0 -> {
            (firstArg as AmplitudeAnalyticsClient).run {
                // A null map is allowed and yields an identify event with no operations; otherwise
                // entries are applied in the map's iteration order.
                val properties = secondArg as Map<String, Any?>?

                val identify = com.amplitude.core.events.Identify()
                if (properties != null) {
                    for ((key, value) in properties) {
                        // Null values are skipped silently, before any lock or warning, so a key
                        // mapped to null never appears under \$set.
                        if (value == null) continue
                        // Locks on the Identify itself so that the operation map and the property
                        // set change together.
                        synchronized(identify) {
                            // An empty key is logged and dropped, and the remaining entries are
                            // still processed.
                            if (key.isEmpty()) {
                                com.amplitude.common.jvm.ConsoleLogger.logger.warn("Attempting to perform operation \$set with a null or empty string property, ignoring")
                            } else if (identify.b.containsKey("\$clearAll")) {
                                com.amplitude.common.jvm.ConsoleLogger.logger.warn("This Identify already contains a \$clearAll operation, ignoring operation %s")
                            } else if (identify.a.contains(key)) {
                                com.amplitude.common.jvm.ConsoleLogger.logger.warn("Already used property $key in previous operation, ignoring operation \$set")
                            } else {
                                // The \$set bucket is created lazily, so if every entry is skipped
                                // there is no \$set key at all. Example: {plan=pro, age=null}
                                // gives {\$set={plan=pro}}.
                                if (!identify.b.containsKey("\$set")) {
                                    identify.b["\$set"] = LinkedHashMap<String, Any>()
                                }
                                (identify.b["\$set"] as MutableMap<String, Any>)[key] = value
                                // Recording the key here is what the already-used check above
                                // reads.
                                identify.a.add(key)
                            }
                        }
                    }
                }
                val event: com.amplitude.core.events.BaseEvent = com.amplitude.core.events.IdentifyEvent()
                // Takes a snapshot under the lock, copying the top map and each nested operation
                // map, so the event does not share maps with the Identify.
                val operations = synchronized(identify) {
                    val copy = identify.b.toMutableMap()
                    for ((key, value) in copy) {
                        if (value is Map<*, *>) {
                            copy[key] = value.toMutableMap()
                        }
                    }
                    copy
                }
                // The operations travel as the event's user properties, for example
                // {\$set={plan=pro}}.
                event.userProperties = operations
                client.track(event)
                Unit
            }
        }
        1 -> {
            // Calls the named static method through LibraryMembers. The Class array selects the
            // overload and must match the casts that follow, and the call's result is returned as
            // is.
            LibraryMembers.callStatic(com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer::class.java, "a", arrayOf(com.braze.models.inappmessage.IInAppMessageZippedAssetHtml::class.java, String::class.java),
                firstArg as com.braze.models.inappmessage.IInAppMessageZippedAssetHtml, secondArg as String
            )
        }
        2 -> {
            // Here the target class is looked up by name at run time, and the call is otherwise
            // the same kind of static call.
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.ui.support.ViewUtils"), "f", arrayOf(android.view.View::class.java, android.view.ViewGroup::class.java),
                firstArg as android.view.View, secondArg as android.view.ViewGroup
            )
        }
        3 -> {
            (firstArg as LocalSessionStore).run {
                val updater = secondArg as SessionStateUpdater

                // Detaches the updater from the store's notifiers, so later session state changes
                // no longer reach it.
                sessionStateUpdaterNotifiers.remove(updater)
                Unit
            }
        }
        4 -> {
            (firstArg as PresentModalSessionUseCase).run {
                // Marks the modal state handled before running the callback, so the callback
                // already sees it as handled.
                modalState.handled = true
                (secondArg as () -> Any?).invoke()
                Unit
            }
        }
        5 -> {
            // The Braze instance is passed as an explicit first argument to the static method,
            // together with the Context.
            LibraryMembers.callStatic(com.braze.Braze::class.java, "N", arrayOf(com.braze.Braze::class.java, android.content.Context::class.java), firstArg as com.braze.Braze, secondArg as android.content.Context)
        }
        6 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.communication.dust.h_2"), "a", arrayOf(kotlin.jvm.internal.Ref.ObjectRef::class.java, kotlin.jvm.internal.Ref.ObjectRef::class.java),
                firstArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>, secondArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            )
        }
        7 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.events.b"), "a", arrayOf(Class::class.java, Set::class.java), firstArg as Class<*>, secondArg as Set<*>)
        }
        8 -> {
            // Both callbacks run in order on the calling thread; if the first throws, the second
            // is skipped.
            val first = firstArg as AlraDorCallback
            val second = secondArg as AlraDorCallback

            first.invoke()
            second.invoke()
            Unit
        }
        9 -> {
            LibraryMembers.callStatic(com.braze.images.DefaultBrazeImageLoader::class.java, "d", arrayOf(Map.Entry::class.java, Uri::class.java),
                firstArg as Map.Entry<*, *>, secondArg as Uri
            )
        }
        10 -> {
            LibraryMembers.callStatic(com.braze.images.DefaultBrazeImageLoader::class.java, "b", arrayOf(String::class.java, com.braze.images.DefaultBrazeImageLoader::class.java),
                firstArg as String, secondArg as com.braze.images.DefaultBrazeImageLoader
            )
        }
        // Reports ContentReady to the first callback, then runs the second one with no argument.
        11 -> {
            (firstArg as (Any?) -> Any?).invoke(ContentReady)
            (secondArg as () -> Any?).invoke()
            Unit
        }
        12 -> {
            // In kinds like this one the parameter types are themselves looked up by name, and an
            // argument passed without a cast is checked only by the reflective call.
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.managers.h_2"), "a", arrayOf(LibraryMembers.type("com.braze.managers.h_2"), List::class.java), firstArg, secondArg as List<*>)
        }
        13 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.managers.i_2"), "a", arrayOf(LibraryMembers.type("com.braze.managers.i_2"), String::class.java), firstArg, secondArg as String)
        }
        14 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.managers.s0_2"), "a", arrayOf(LibraryMembers.type("com.braze.events.internal.t_2"), LibraryMembers.type("com.braze.managers.o0_2")), firstArg, secondArg)
        }
        15 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.managers.y_2"), "a", arrayOf(String::class.java, LibraryMembers.type("com.braze.managers.y_2")), firstArg as String, secondArg)
        }
        16 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.models.g_2"), "a", arrayOf(Any::class.java, org.json.JSONArray::class.java), firstArg, secondArg as org.json.JSONArray)
        }
        17 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.models.outgoing.event.a_2"), "b", arrayOf(String::class.java, LibraryMembers.type("com.braze.enums.h_2")), firstArg as String, secondArg)
        }
        18 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.models.outgoing.event.a_2"), "b", arrayOf(String::class.java, Array<String>::class.java), firstArg as String, secondArg as Array<String>)
        }
        19 -> {
            (firstArg as GarlaTiaManager).run {
                val message = secondArg as String
                // The chat service is resolved on each call from the manager's container. The cast
                // assumes a ServiceRegistry, and a null from resolve is passed to deliverMessage
                // unchanged.
                val chatService = (coreIoC as DefaultCoreIoC).resolve(ChatService::class.java) as ChatService?
                val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()

                // Delivery runs in a coroutine on the manager's scope, so invoke returns before
                // the message is sent; each call hands in a new empty ObjectRef.
                coroutineScope.launch { deliverMessage(ref, chatService, message) }
                Unit
            }
        }
        20 -> {
            // Unlike the other library kinds, this one calls a member of the push receiver's
            // companion object through callMember.
            LibraryMembers.callMember(com.braze.push.BrazePushReceiver.Companion, "y", arrayOf(String::class.java, android.content.Intent::class.java), firstArg as String, secondArg as android.content.Intent)
        }
        21 -> {
            (firstArg as (RegionData) -> Any?)(secondArg as RegionData)
            Unit
        }
        22 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.requests.d_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.d_2"), org.json.JSONObject::class.java), firstArg, secondArg as org.json.JSONObject)
        }
        23 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.requests.d_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.d_2"), org.json.JSONArray::class.java), firstArg, secondArg as org.json.JSONArray)
        }
        24 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.requests.d_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.d_2"), LibraryMembers.type("com.braze.models.response.m_2")),
                firstArg, secondArg
            )
        }
        25 -> {
            (firstArg as ListenerRegistry).run {
                val ref = secondArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>

                // Notification is launched on the registry's scope, so listeners run after invoke
                // has returned.
                coroutineScope.launch { ListenerRegistry.notifyListeners(ref) }
                Unit
            }
        }
        26 -> {
            (firstArg as PriroVoDependencies).run {
                val environment = secondArg as Environment

                // provideCoreIoC is called twice on the same module, once for the config lookup
                // and once for the analytics use case.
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
                // Opens the account settings page at a fixed path in a web view, using the
                // environment taken from secondArg.
                openAccountHubWebView(priroVoModalPresenter, "/account/settings/webview", title, environment)
                Unit
            }
        }
        27 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.requests.framework.queue.c_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.f_2"), LibraryMembers.type("com.braze.requests.framework.h_2")),
                firstArg, secondArg
            )
        }
        28 -> {
            (firstArg as (Any?) -> Any?).invoke((secondArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element)
            Unit
        }
        else -> {
            // Any kind outside 0 to 28, negative values included, lands here.
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.storage.p_2"), "a", arrayOf(Set::class.java, Set::class.java), firstArg as Set<*>, secondArg as Set<*>)
        }
    }
}

/** Identify's own map of operations (its private _properties), which kind 0 fills as Identify.set does. */
@Suppress("UNCHECKED_CAST")
private val com.amplitude.core.events.Identify.b: MutableMap<String, Any?>
    get() = LibraryMembers.field(this, "_properties") as MutableMap<String, Any?>

/** Identify's own set of the properties already used (its private propertySet). */
@Suppress("UNCHECKED_CAST")
private val com.amplitude.core.events.Identify.a: MutableSet<String>
    get() = LibraryMembers.field(this, "propertySet") as MutableSet<String>
