/*
 * Runs one of ten deferred actions picked by an integer kind, with three untyped arguments cast to
 * what that kind needs. The kind is chosen through the secondary constructor, which also reorders
 * its parameters for the primary one. Kinds 0, 1, 7, 8 and the last branch act on app objects: an
 * Amplitude revenue event, closing a login or signup session request, dropping a modal listener,
 * and toggling or navigating from a balance item. Kinds 2 to 6 call library methods through
 * LibraryMembers and return their result.
 */
package app.analytics.amplitude

import app.sybetix.BalanceDetailsAction
import androidx.compose.runtime.MutableState
import app.account2.DestinationRoute
import app.account.pages.JoinRoute
import app.auth4.SessionMissing as NoSession
import app.auth4.SessionSuccess as SessionReturned
import balance.BalanceItem
import listeners.ListenerRegistry
import account.login.GetSessionWithUIUseCase as ModalSessionController
import tracking.createUserProperties
import app.modal2.ModalViewModel2
import kotlinx.coroutines.CompletableDeferred
import app.reflect.LibraryMembers

/**
 * Deferred action whose behaviour is chosen by [kindOffset]; the meaning of the arguments depends on the kind.
 */
class DispatchingAction(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kindOffset) {
        0 -> {
            (firstArg as AmplitudeAnalyticsClient).run {
                // A null or empty product id leaves productId unset, so no \$productId key is
                // written below.
                val productId = secondArg as String?
                val price = thirdArg as Double

                val revenue = com.amplitude.core.events.Revenue()
                revenue.price = price
                if (!productId.isNullOrEmpty()) {
                    revenue.productId = productId
                }
                // The event properties start from the app's user properties for appName and appId,
                // copied into a mutable map.
                revenue.properties = createUserProperties(appName, appId, null).toMutableMap()
                val event: com.amplitude.core.events.BaseEvent = com.amplitude.core.events.RevenueEvent()
                // This map already holds the copy set above, so the revenue keys are added to it.
                // Example: id gold and price 4.99 add \$productId=gold, \$quantity=1 and
                // \$price=4.99.
                val properties = revenue.properties ?: LinkedHashMap()
                revenue.productId?.let { properties["\$productId"] = it }
                properties["\$quantity"] = 1
                properties["\$price"] = revenue.price!!
                event.eventProperties = properties
                client.track(event)
                Unit
            }
        }
        1 -> {
            (firstArg as ModalSessionController).run {
                val methodLabel = secondArg as String
                val destinationRoute = thirdArg as DestinationRoute

                // A held session becomes SessionReturned and anything else becomes NoSession; the
                // log text depends on whether the route is JoinRoute.JOIN.
                val outcome = session?.let(::SessionReturned) ?: NoSession
                when (outcome) {
                    is SessionReturned -> logger.log(
                        "info",
                        "Session ${session?.id} for $methodLabel " +
                                if (destinationRoute == JoinRoute.JOIN) {
                                    "returned and SignUp Modal dismissed"
                                } else {
                                    "returned and Login Modal dismissed"
                                }
                    )
                    else -> logger.log(
                        "info",
                        "${if (destinationRoute == JoinRoute.JOIN) "Signup Modal for " else "Login Modal for "}$methodLabel dismissed by the user and no session returned"
                    )
                }
                // Cancels any pending timeout and completes the waiting result with the outcome.
                // Only then does it clear pendingRequest and session, which the log message above
                // still reads.
                timeoutJob?.cancel(null)
                result?.complete(outcome)
                pendingRequest = null
                session = null
            }
        }
        2 -> {
            // Arguments go in the order the target method declares, which is not argument order:
            // the Map comes from thirdArg and the JSONObject from secondArg.
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.communication.e_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.util.c_2"), Map::class.java, org.json.JSONObject::class.java), firstArg, thirdArg as Map<*, *>, secondArg as org.json.JSONObject)
        }
        3 -> {
            LibraryMembers.callStatic(com.braze.configuration.CachedConfigurationProvider::class.java, "c", arrayOf(LibraryMembers.type("com.braze.configuration.d_2"), String::class.java, Any::class.java),
                firstArg, secondArg as String, thirdArg
            )
        }
        4 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.requests.d_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.d_2"), com.braze.models.inappmessage.IInAppMessage::class.java, String::class.java),
                firstArg, thirdArg as com.braze.models.inappmessage.IInAppMessage, secondArg as String
            )
        }
        5 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.requests.d_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.d_2"), org.json.JSONArray::class.java, String::class.java),
                firstArg, thirdArg as org.json.JSONArray, secondArg as String
            )
        }
        6 -> {
            LibraryMembers.callStatic(LibraryMembers.type("com.braze.requests.d_2"), "a", arrayOf(LibraryMembers.type("com.braze.requests.d_2"), LibraryMembers.type("com.braze.models.response.c_2"), String::class.java),
                firstArg, thirdArg, secondArg as String
            )
        }
        7 -> {
            val ref = firstArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            val deferred = thirdArg as CompletableDeferred<Unit>
            val listener = secondArg as ModalViewModel2

            // Clears the shared reference, removes every registry entry equal to the listener,
            // then completes the deferred, so a waiter resumes only after the removal.
            ref.element = null
            ListenerRegistry.listeners.removeAll { it == listener }
            deferred.complete(Unit)
            Unit
        }
        8 -> {
            val onToggle = firstArg as Function4<Boolean, Any?, Any?, Any?, Any?>
            val balanceItem = thirdArg as BalanceItem
            val expanded = secondArg as MutableState<Boolean>

            // Reports the current expanded flag with the item's id, label and amount; the flag
            // itself is not changed here.
            onToggle(
                expanded.value,
                balanceItem.id,
                balanceItem.label,
                balanceItem.amount
            )
            Unit
        }
        else -> {
            val balanceItem = firstArg as BalanceItem
            val onNavigate = thirdArg as (BalanceItem) -> Any?
            val showDetails = secondArg as MutableState<Boolean>

            // A null action does nothing, a details action flips the expanded flag, and any other
            // action navigates with the item.
            balanceItem.action?.let { action ->
                when (action) {
                    is BalanceDetailsAction -> showDetails.value = !showDetails.value
                    else -> onNavigate(balanceItem)
                }
            }
            Unit
        }
    }

    /**
     * The parameter order differs from the primary constructor: the second parameter is the kind,
     * and secondArg comes last.
     */
    constructor(
        firstArg: Any?,
        kind: Int,
        thirdArg: Any?,
        secondArg: Any?
    ) : this(firstArg, secondArg, thirdArg) {
        // Property initializers run as part of the primary constructor, before this body, so the
        // kind set here replaces the initial 3.
        kindOffset = kind
    }

    /**
     * Instances made with the primary constructor keep 3 and run kind 3.
     */
    private var kindOffset = 3
}
