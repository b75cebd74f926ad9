/*
 * Exposes user profile, event and inbox operations to callers as Deferred results, backed by the
 * shared ConnectionManager queue and PushInboxHandler state. Every public operation except
 * initialize first checks the companion's instance.context and fails its Deferred with
 * IllegalStateException when it is null; the companion's instance must be assigned before any
 * call, or reading it throws. Most operations queue a task and complete at once, so success means
 * only that the work was queued, while putUserAttribute and getInboxItems hand their Deferred to a
 * callback or holder to complete later. initialize must run, with context set to an Application,
 * before openInbox can find an activity.
 */
package push.notifications

import activities.ActivityLifecycleDispatcher
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.text.TextUtils
import app.messaging.ActionHitTask
import app.messaging.ConnectionManager
import app.messaging.EventUpdateTask
import app.messaging.InboxListTask
import app.dispatch3.ChatSessionHolder
import ie.imobile.extremepush.api.model.Message
import inbox.InboxResultHolder
import io.sentry.config.a_2
import ioc.CoreIoC
import java.io.Serializable
import java.util.TreeMap
import java.util.TreeSet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lifecycle.LifecycleManagerFactory
import logs.ErrorLogger
import org.json.JSONException
import org.json.JSONObject
import push.PushInboxHandler
import app.session.SessionStore
import tracking.ActivityTracker
import umnotifications.contract.model.Config
import app.webview.plugins.CorePluginRegistry as CoreWebViewPluginRegistry

class UmNotifications(
    private val coreWebViewPluginRegistry: CoreWebViewPluginRegistry,
    private val ioc: CoreIoC,
) {

    /**
     * The other methods check instance.context, so only the companion instance's value counts;
     * initialize casts it to Application.
     */
    var context: Context? = null

    /**
     * Replaced by each initialize call; openInbox reads the current activity from it.
     */
    var activityTracker: ActivityTracker? = null
    private val lifecycleManagerFactory: LifecycleManagerFactory = LifecycleManagerFactory()
    private val pushConnectorFactory: (Config) -> Unit =
        Companion::defaultPushConnectorFactory
    /**
     * getInboxItems stores its Deferred here as pendingRequest, so only the latest request's
     * Deferred is held and a later call replaces an earlier one.
     */
    private val inboxManager = InboxResultHolder
    
    /**
     * Stores the new user id. When it differs from the id read before the write, it queues a
     * device update and then either saves a session record (previous id non-empty) or calls a_2.C0
     * with the new id (previous id empty).
     */
    fun setUser(userId: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        if (instance.context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before setUser."
                )
            )
        } else {
            // Without a PushInboxHandler instance and app context nothing is stored or queued, yet
            // the Deferred still completes normally.
            if (PushInboxHandler.instance != null && PushInboxHandler.appContext != null) {
                // Read before the write below so that the comparison further down sees the value
                // held before this call.
                val old_uid = a_2.D(PushInboxHandler.appContext.get())
                val context = PushInboxHandler.appContext.get()
                val context1 = PushInboxHandler.appContext?.get()
                // The editor target comes from whichever context a_2.l accepts, checked in this
                // order; when neither passes, the id is not written.
                val sp = if (a_2.l(context1))
                    a_2.S(context1)
                else if (a_2.l(context))
                    a_2.S(context)
                else null
                sp?.let {
                    val editor = it.edit()
                    editor.putString("SHARED_USER_ID", userId)
                    editor.apply()
                }
                // Setting the same id again skips the device update and the session work.
                if (old_uid != userId) {
                    if (PushInboxHandler.appContext != null && PushInboxHandler.appContext.get() != null) {
                        val cm = ConnectionManager.getInstance()
                        cm.queueDeviceUpdate(PushInboxHandler.appContext.get())
                        if (old_uid != "") {
                            if (PushInboxHandler.appContext != null && PushInboxHandler.appContext.get() != null) {
                                val sessions: TreeMap<Long, String> =
                                    SessionStore.loadSessions(PushInboxHandler.appContext)
                                // Keys are start seconds, so the lowest key is the oldest record.
                                // One entry is dropped per call: with a limit of 10 and 11 stored,
                                // the removal leaves 10 and the new record brings it back to 11.
                                if (sessions.size > SessionStore.sessionStoreLimit) {
                                    sessions.remove(TreeSet<Long>(sessions.keys).first()!!)
                                }
                                val sessionRecord = JSONObject()
                                try {
                                    // Both values use integer division to whole seconds; a session
                                    // running 125,400 ms gives a length of 125.
                                    sessionRecord.put("start", SessionStore.sessionStartTime / 1000)
                                    sessionRecord.put("length", (System.currentTimeMillis() - SessionStore.sessionStartTime) / 1000)
                                    sessionRecord.put("user_id", a_2.D(PushInboxHandler.appContext.get()))
                                    // user_tmp is added only when the two a_2 values differ and
                                    // the first one is non-empty.
                                    if (a_2.D(PushInboxHandler.appContext.get()) != a_2.T(
                                            PushInboxHandler.appContext.get()
                                        )
                                    ) {
                                        if (a_2.D(PushInboxHandler.appContext.get()) != "") sessionRecord.put(
                                            "user_tmp",
                                            "1"
                                        )
                                    }
                                } catch (e: JSONException) {
                                    // A JSON error is logged, and the record, possibly partial, is
                                    // still saved below.
                                    ErrorLogger.logError(e, "e")
                                }
                                // Keyed by start second, so a record with the same start replaces
                                // the earlier one.
                                sessions[SessionStore.sessionStartTime / 1000] = sessionRecord.toString()
                                SessionStore.saveSessions(
                                    PushInboxHandler.appContext, sessions,
                                    null, userId, 2
                                )
                            }
                        } else
                            a_2.C0(PushInboxHandler.appContext.get(), userId)
                    }
                }
            }
            // Completes once the synchronous steps finish; the queued device update is not
            // awaited.
            deferred.complete(Unit)
        }
        return deferred
    }
    

    fun setEmail(email: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val context = instance.context
        if (context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before setEmail."
                )
            )
        } else if (!Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(email)) {
            // Reached unless the value has a local part of letters, digits or . _ % + -, one @, a
            // domain, and a final label of two or more letters after a dot.
            deferred.completeExceptionally(
                IllegalArgumentException(
                    "Invalid email format. Expected format: someemail@domain"
                )
            )
        } else {
            putUserAttribute(
                deferred,
                context,
                "email",
                email
            )
        }
        return deferred
    }

    fun setMobileNumber(mobileNumber: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val context = instance.context
        if (context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before setMobileNumber."
                )
            )
        } else if (!Regex("^[0-9]{10}$").matches(mobileNumber)) {
            // Requires exactly ten ASCII digits; a leading plus sign, spaces or eleven digits
            // fail.
            deferred.completeExceptionally(
                IllegalArgumentException(
                    "Invalid mobile number format. Mobile number must be exactly 10 digits."
                )
            )
        } else {
            putUserAttribute(
                deferred,
                context,
                "mobile_number",
                mobileNumber
            )
        }
        return deferred
    }

    fun setWhatsappNumber(whatsappNumber: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val context = instance.context
        if (context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before setWhatsappNumber."
                )
            )
        } else if (!Regex("^[0-9]{10}$").matches(whatsappNumber)) {
            // Same ten-digit rule as the mobile number.
            deferred.completeExceptionally(
                IllegalArgumentException(
                    "Invalid WhatsApp number format. Number must be exactly 10 digits."
                )
            )
        } else {
            putUserAttribute(
                deferred,
                context,
                "whatsapp_number",
                whatsappNumber
            )
        }
        return deferred
    }

    fun setLanguage(language: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val context = instance.context
        if (context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before setLanguage."
                )
            )
        } else if (!Regex("^[a-z]{2}$").matches(language)) {
            // Requires exactly two lowercase letters, so uppercase codes and three-letter codes
            // fail.
            deferred.completeExceptionally(
                IllegalArgumentException(
                    "Invalid language format. Language must be a two-letter ISO 639-1 " +
                            "code (e.g., 'en' for English)."
                )
            )
        } else {
            putUserAttribute(
                deferred,
                context,
                "language",
                language
            )
        }
        return deferred
    }

    fun setTimezone(timezone: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val context = instance.context
        if (context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before setTimezone."
                )
            )
        } else if (!Regex("^[A-Za-z][A-Za-z0-9_+-]*(/[A-Za-z0-9_+-]+)*$").matches(timezone)) {
            // Only the shape is checked, not whether the zone exists: a value that starts with a
            // letter and has slash-separated segments passes, while a leading slash or an empty
            // segment fails.
            deferred.completeExceptionally(
                IllegalArgumentException(
                    "Invalid timezone format. Timezone must follow IANA tz database format " +
                            "(e.g., 'Europe/London', 'America/New_York', 'Africa/Lagos')."
                )
            )
        } else {
            putUserAttribute(
                deferred,
                context,
                "timezone",
                timezone
            )
        }
        return deferred
    }

    /**
     * No validation or queuing: the pair is set directly on the connection manager's attributes
     * and the Deferred completes at once.
     */
    fun setCustomUserAttributes(
        key: String,
        value: String
    ): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        if (instance.context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before setCustomUserAttributes."
                )
            )
        } else {
            val connectionManager = ConnectionManager.getInstance()
            connectionManager.attributes.setAttribute(key, value)
            deferred.complete(Unit)
        }
        return deferred
    }

    

    /**
     * Wraps the single key and value in a JSON object and queues an EventUpdateTask built from the
     * application context. This method never completes the Deferred; it goes to the
     * ChatSessionHolder callback along with the key, so completion depends on that callback.
     */
    private fun putUserAttribute(
        deferred: CompletableDeferred<Unit>,
        context: Context,
        key: String,
        value: Any?
    ) {
        val eventDetails = JSONObject()
        // org.json removes the key when value is null, so a null value sends an empty object; the
        // public setters pass only non-null strings.
        eventDetails.put(key, value)
        val callback = ChatSessionHolder(14, deferred, key)
        val cm = ConnectionManager.getInstance()
        cm.requestQueue.offer(
            EventUpdateTask(
                cm,
                context.applicationContext,
                eventDetails,
                callback
            )
        )
        cm.processPendingRequests()
    }

    /**
     * Queues a custom event whose details may be absent, a String, or a HashMap of String to
     * String; any other type fails the Deferred. Success is reported right after queuing.
     */
    fun logEvent(
        key: String,
        details: Serializable?
    ): Deferred<Unit> {
        val result = CompletableDeferred<Unit>()

        if (instance.context == null) {
            result.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before logEvent."
                )
            )
            return result
        }

        when (details) {
            null -> {
                val cm = ConnectionManager.getInstance()
                // Absent details are sent as an empty string under the custom type.
                cm.requestQueue.offer(EventUpdateTask(cm.appContext, "custom", key, ""))
                cm.processPendingRequests()
            }

            is String -> {
                val cm = ConnectionManager.getInstance()
                cm.requestQueue.offer(EventUpdateTask(cm.appContext, "custom", key, details))
                cm.processPendingRequests()
            }

            is HashMap<*, *> -> {
                // An empty map passes. The lambda's key shadows the event key parameter. A
                // LinkedHashMap passes as a HashMap subclass, while a TreeMap falls to the else
                // branch.
                val invalidEntries = details.any { (key, value) -> key !is String || value !is String }
                if (invalidEntries) {
                    result.completeExceptionally(
                        IllegalStateException("HashMap must contain only String keys and String values.")
                    )
                    return result
                }
                val cm = ConnectionManager.getInstance()
                // The check above is what makes this unchecked cast hold for every entry.
                cm.requestQueue.offer(EventUpdateTask(cm.appContext, key, details as HashMap<String, String>))
                cm.processPendingRequests()
            }

            else -> {
                result.completeExceptionally(
                    IllegalStateException(
                        "Provided value is not of the correct type. You could either pass String" +
                                " or HashMap<String, String> as a value."
                    )
                )
                return result
            }
        }

        result.complete(Unit)

        return result
    }


    /**
     * from and count go to the task unchecked; the Deferred is not completed here but parked in
     * the inbox holder.
     */
    fun
    getInboxItems(
        from: Int,
        count: Int
    ): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val context = instance.context
        if (context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before getInboxItems."
                )
            )
        } else {
            inboxManager.pendingRequest = deferred

            val connectionManager = ConnectionManager.getInstance()
            val task = InboxListTask(context)
            task.from = from
            task.count = count
            connectionManager.requestQueue.offer(task)
            connectionManager.processPendingRequests()
        }
        return deferred
    }

    fun getInboxCount(): Deferred<Int> {
        val deferred = CompletableDeferred<Int>()

        if (instance.context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before getInboxCount."
                )
            )
        } else {
            // Completes synchronously with the value a_2.L returns for the handler's activity
            // reference.
            val inboxCount = a_2.L(PushInboxHandler.instance.activityRef.get())
            deferred.complete(inboxCount)
        }
        return deferred
    }

    /**
     * Needs initialize to have created activityTracker, and needs its current activity to be set;
     * otherwise the Deferred fails with ActivityNotFoundException.
     */
    fun openInbox(): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()

        if (instance.context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before openInbox."
                )
            )
        } else {
            val activity = activityTracker?.currentActivity?.get()
            if (activity != null) {
                PushInboxHandler.instance.openInbox(activity)
                // Complete successfully
                deferred.complete(Unit)
            } else {
                deferred.completeExceptionally(
                    ActivityNotFoundException("Failed to retrieve activity.")
                )
            }
        }
        return deferred
    }

    fun markInboxItemAsClicked(id: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()

        if (instance.context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before markInboxItemAsClicked."
                )
            )
        } else {
            // The Message only carries the id and the type; the type is inbox, so the final
            // argument is always true.
            val msg = Message()
            msg.id = id
            msg.type = "inbox"
            val pin = PushInboxHandler.instance
            // Goes through enqueueRequest directly, without the offer and processPendingRequests
            // pair that markInboxItemAsRead uses.
            ConnectionManager.getInstance().enqueueRequest(
                pin.activityRef.get(),
                msg.id,
                null,
                1,
                0,
                TextUtils.equals(msg.type, "inbox")
            )
            // Complete successfully
            deferred.complete(Unit)
        }
        return deferred
    }

    fun markInboxItemAsRead(id: String): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        if (instance.context == null) {
            deferred.completeExceptionally(
                IllegalStateException(
                    "UmNotifications not initialized. Please call initialize before markInboxItemAsRead."
                )
            )
        } else {
            val msg = Message()
            msg.id = id
            msg.type = "inbox"
            val pin = PushInboxHandler.instance
            val cm = ConnectionManager.getInstance()
            // Queued and then processed at once; the Deferred reports only that the task was
            // queued.
            cm.requestQueue.offer(
                ActionHitTask(
                    pin.activityRef.get(),
                    msg.id,
                    null,
                    0,
                    0,
                    1,
                    TextUtils.equals(msg.type, "inbox")
                )
            )
            cm.processPendingRequests()
            deferred.complete(Unit)
        }
        return deferred
    }

    /**
     * Starts tracking the current activity through the application's activity lifecycle callbacks.
     */
    fun initialize() {
        // Each call makes a new manager. The previous call's manager has its listeners removed
        // before the new one's are added, so repeated calls never leave old listeners registered.
        val previousTracker = activityTracker
        val lifeCycleManager = lifecycleManagerFactory.create()
        activityTracker = lifeCycleManager
        // Throws if context is null or not an Application, so context must be set first.
        val application = instance.context as Application
        val dispatcher = ActivityLifecycleDispatcher

        // Detach the previous tracker's listeners before attaching the new one's
        if (previousTracker != null) {
            dispatcher.createdListeners.remove(previousTracker.createdListener)
            dispatcher.startedListeners.remove(previousTracker.startedListener)
            dispatcher.resumedListeners.remove(previousTracker.resumedListener)
            dispatcher.pausedListeners.remove(previousTracker.pausedListener)
            dispatcher.stoppedListeners.remove(previousTracker.stoppedListener)
        }
        // Reads the application of the manager just created. Only when the factory returns one
        // already bound does the shared dispatcher get unregistered and every listener list
        // emptied, including other trackers' listeners.
        val previousApplication = lifeCycleManager.application
        if (previousApplication != null) {
            if (dispatcher.registered) {
                previousApplication.unregisterActivityLifecycleCallbacks(dispatcher)
                dispatcher.createdListeners.clear()
                dispatcher.startedListeners.clear()
                dispatcher.resumedListeners.clear()
                dispatcher.pausedListeners.clear()
                dispatcher.stoppedListeners.clear()
                dispatcher.registered = false
            }
        }
        // Cleared so that openInbox fails until the current activity is set again for this
        // tracker.
        lifeCycleManager.currentActivity = null
        lifeCycleManager.application = application
        // The registered flag keeps the dispatcher from being registered twice with the
        // application across repeated calls.
        if (!dispatcher.registered) {
            application.registerActivityLifecycleCallbacks(dispatcher)
            dispatcher.registered = true
        }
        // The dispatcher's listener lists are shared state, so these adds are what connect the new
        // tracker to lifecycle events.
        dispatcher.createdListeners.add(lifeCycleManager.createdListener)
        dispatcher.startedListeners.add(lifeCycleManager.startedListener)
        dispatcher.resumedListeners.add(lifeCycleManager.resumedListener)
        dispatcher.pausedListeners.add(lifeCycleManager.pausedListener)
        dispatcher.stoppedListeners.add(lifeCycleManager.stoppedListener)
    }
    companion object {
        /**
         * Must be assigned before any method runs; every public method reads instance.context, and
         * reading an unassigned lateinit throws.
         */
        lateinit var instance: UmNotifications

        /** Sends one user attribute through the instance; the Deferred goes to its callback. */
        fun putUserAttribute(deferred: CompletableDeferred<Unit>, context: Context, key: String, value: Any?) =
            instance.putUserAttribute(deferred, context, key, value)

        fun defaultPushConnectorFactory(config: Config) {
        }
    }
}
