/*
 * Routes Android activity lifecycle callbacks either to a chat library or to a push-messaging
 * pipeline, and the constructor used fixes the choice for the object's lifetime. In the push path,
 * each tracked callback first drops activities whose simple class name is listed in
 * PushInboxHandler.inboxMessages. It then works on shared singletons: PushInboxHandler.instance
 * and its inboxQueue, ConnectionManager's request queue, SdkHelper's activity lists, SessionStore
 * and BeaconServiceController. Start and stop keep a list of visible activities so listeners hear
 * app-level start and stop, and resume and pause save and restore in-app dialog state and write
 * session records. The code relies on the platform order of created, started, resumed, paused,
 * stopped, destroyed, because flags set in pause (sessionFlagB, restoreOnResume, lastActivityName)
 * are read by the following stop or resume.
 */
package app.tasks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import app.beacon.BeaconIdentity
import app.beacon.BeaconServiceController
import app.inapp.InAppMessageDialog
import androidx.core.content.ContextCompat as ReceiverRegistrar
import app.utils.ContextUtils
import ie.imobile.extremepush.GeofenceCache
import app.push.ActivityStateListener
import app.push.EventBus
import ie.imobile.extremepush.InAppMessageManager
import ie.imobile.extremepush.InAppMessageTask
import app.push.Logger2
import app.messaging.ConnectionManager
import app.messaging.EventUpdateTask
import app.messaging.InboxMobileTask
import app.messaging.SyncTask
import push.AdIdFetchTask
import push.InfoButtonClickListener
import push.MultiReceiver
import push.PushInboxHandler
import app.salesforce.SalesforceConfigSource as SetActivityUseCase
import app.session.SessionStore
import app.telemetry.SdkHelper
import com.cylanix.libs.salesforcelibrary.GarlaTia
import ie.imobile.extremepush.ui.InboxActivity
import io.sentry.config.a_2

import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ConcurrentModificationException
import java.util.LinkedList
import java.util.TreeMap
import java.util.TreeSet
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity lifecycle callbacks. In mode 0 started and resumed activities are handed to the Salesforce chat;
 * in mode 1 the push SDK tracks sessions, in-app messages, the inbox and beacon commands.
 */
internal class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {
    /**
     * Set once by the constructor: 1 for the no-argument constructor, 0 for the one taking a
     * SetActivityUseCase. Every override switches on it, and in mode 0 only started and resumed do
     * any work.
     */
    val mode: Int

    constructor() {
        mode = 1
    }

    /**
     * Selects mode 0; started and resumed then hand LifecycleOwner activities to
     * GarlaTia.instance, and created, paused, stopped and destroyed return at once.
     */
    constructor(setActivityUseCase: SetActivityUseCase) {
        mode = 0
    }

    private fun handleCreated(activity: Activity, bundle: Bundle?) {}

    /**
     * Mode 0 ignores creation; any other mode value takes the push path.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (mode) {
            0 -> return
            else -> trackCreated(activity)
        }
    }

    private fun trackCreated(activity: Activity) {
        val message = "onActivityCreated\nActivityName\t:\t" + activity.localClassName + "\ntask\t:\t" + activity.taskId

        // The activity created is in the exclusion group for XPush.
        val excluded = PushInboxHandler.inboxMessages
        // The match is on the simple class name without package, so every activity class with that
        // short name is skipped, and a null list excludes nothing.
        if (excluded != null && excluded.contains(activity.javaClass.simpleName)) {
            Logger2.debug("e", message + "\nThis activity is excluded from XPush")
            return
        }
        Logger2.debug("e", message)

        val pushEventHolder = PushInboxHandler.pushEventHolder
        // Runs for every non-excluded creation, before the sender id check and before either
        // initialisation branch below.
        pushEventHolder.saveDefaults(activity)
        try {
            // getIdentifier returns 0 when the app defines no string of that name, and the sender
            // id block is then skipped entirely.
            val senderIdId = activity.resources.getIdentifier("gcm_defaultSenderId", "string", activity.packageName)
            if (senderIdId != 0) {
                val senderId = activity.resources.getString(senderIdId)
                // A sender id is recorded in pendingInboxId only when it differs from a_2.Y's
                // result for "sender_id". It is written back under that key only when
                // a_2.l(activity) holds, through the editor of a_2.S(activity) with apply.
                if (!senderId.equals(a_2.Y(activity, "sender_id", a_2.Y(activity, "fallback_sender_id", "")))) {
                    PushInboxHandler.pendingInboxId = senderId
                    if (a_2.l(activity)) {
                        val editor = a_2.S(activity).edit()
                        editor.putString("sender_id", senderId)
                        editor.apply()
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            // Any failure while reading the resource or writing it back is only logged, and the
            // initialisation below still runs.
            Logger2.debug("TAG", "Set sender from JSON failed with error " + e.message)
        }

        if (PushInboxHandler.instance == null || !PushInboxHandler.sessionFlagA) {
            pushEventHolder.saveConfig(activity)
            // Reads batching flags, public keys and store limits from the holder right after
            // saveConfig(activity) has been called on it.
            ConnectionManager.getInstance().init(
                    activity,
                    pushEventHolder.tagBatching,
                    pushEventHolder.impBatching,
                    pushEventHolder.publicKeys,
                    pushEventHolder.tagStoreLimit,
                    pushEventHolder.impStoreLimit)

            val connectionManager = ConnectionManager.getInstance()
            // A SyncTask is queued and the queue processed at once only when a_2.P(activity) is
            // non-empty.
            if (a_2.P(activity).isNotEmpty()) {
                connectionManager.requestQueue.offer(SyncTask(connectionManager, activity.applicationContext, 0))
                connectionManager.processPendingRequests()
            }

            // This copy is the limit trackPaused later compares the stored session count against.
            SessionStore.sessionStoreLimit = pushEventHolder.sessionStoreLimit
            PushInboxHandler.sessionFlagA = true
            val bus = SdkHelper.getInstance2()
            bus.registerActivity(activity)
            val listener = pushEventHolder.listener
            // The handler's pushKeyStore is replaced only by a non-null listener, so a null
            // listener leaves the previous value in place.
            if (listener != null) {
                PushInboxHandler.instance.pushKeyStore = listener
            }
            PushInboxHandler.instance = PushInboxHandler.instance
        } else {
            // Later creations only register the activity with SdkHelper and copy the listener,
            // without reinitialising ConnectionManager.
            val bus = SdkHelper.getInstance2()
            bus.registerActivity(activity)

            if (!pushEventHolder.gcmEnabled) {
                pushEventHolder.inappEnabled
            }
            val listener = pushEventHolder.listener
            if (listener != null) {
                PushInboxHandler.instance.pushKeyStore = listener
            }
            PushInboxHandler.instance = PushInboxHandler.instance
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
                // Both start and resume pass the activity to GarlaTia, and activities that are not
                // LifecycleOwner are ignored in mode 0.
                if (activity is LifecycleOwner) {
                    GarlaTia.instance.setActivity(activity)
                }
            }
            else -> trackStarted(activity)
        }
    }

    private fun trackStarted(activity: Activity) {
        val message = "onActivityStarted\nActivityName\t:\t" + activity.localClassName + "\ntask\t:\t" + activity.taskId

        // The activity is in the exclusion group for XPush.
        val excluded = PushInboxHandler.inboxMessages
        if (excluded != null && excluded.contains(activity.javaClass.simpleName)) {
            Logger2.debug("e", message + "\nThis activity is excluded from XPush")
            return
        }
        Logger2.debug("e", message)

        // findViewById returns null when the layout lacks the view, and the nullable result is
        // passed straight to updateBadgeView.
        val sizeView: TextView? = activity.findViewById(2131363573)
        PushInboxHandler.instance.updateBadgeView(sizeView)
        val inboxButton: ImageButton? = activity.findViewById(2131363574)
        val pushInboxHandler = PushInboxHandler.instance
        val buttonActivity = WeakReference(activity)
        if (inboxButton != null) {
            // The button is styled and wired only while activityRef still holds an activity.
            // Resources and the icon name come from that referenced context, which trackResumed
            // sets and which need not be the activity now starting.
            if (pushInboxHandler.activityRef.get() != null) {
                val context = pushInboxHandler.activityRef.get() as Context
                val resources = context.resources
                // Inbox icon: a drawable or mipmap of that name, tinted by a color of the same name
                val iconName = a_2.Y(context, "SHARED_INBOX_ICON", null)
                if (iconName != null) {
                    // A drawable of the name is preferred and a mipmap is the fallback; if neither
                    // exists the button keeps its own image.
                    var identifier = resources.getIdentifier(iconName, "drawable", context.packageName)
                    if (identifier == 0) {
                        identifier = resources.getIdentifier(iconName, "mipmap", context.packageName)
                    }
                    if (identifier != 0) {
                        inboxButton.setImageResource(identifier)
                    }
                    // The tint is looked up separately, so a color of that name applies even when
                    // no drawable or mipmap matched.
                    val colorIdentifier = resources.getIdentifier(iconName, "color", context.packageName)
                    if (colorIdentifier != 0) {
                        inboxButton.setColorFilter(resources.getColor(colorIdentifier))
                    }
                }
                // The listener holds only a WeakReference, so it does not keep the activity from
                // being collected.
                inboxButton.setOnClickListener(InfoButtonClickListener(pushInboxHandler, buttonActivity))
            }
        }

        val pendingIntent = a_2.f
        if (pendingIntent != null) {
            if (pendingIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                activity.intent = a_2.f
            } else {
                PushInboxHandler.instance.handleMockActivityResult(a_2.f)
            }
            a_2.f = null
        }

        Logger2.debug("e", "onStart")
        val eventBus = SdkHelper.getInstance2()
        // Both casts are unchecked; a null listener list skips notification, and the active list
        // must be non-null.
        val listenerList: ArrayList<ActivityStateListener>? = eventBus.data as ArrayList<ActivityStateListener>?
        val activeActivityList: ArrayList<Activity> = eventBus.secondary as ArrayList<Activity>
        // Listeners hear onStarted only when this list is empty. Every started activity is added,
        // so onStopped waits until the last one stops.
        if (activeActivityList.isEmpty()) {
            // Example: A starts with an empty list, so listeners get onStarted(A); then B starts
            // with [A] in the list, so they hear nothing.
            if (listenerList != null) {
                try {
                    // Listeners run on a copy so that one registering or removing listeners during
                    // the loop does not disturb it. A ConcurrentModificationException is swallowed
                    // and ends the notification.
                    val listeners = ArrayList(listenerList)
                    for (l in listeners) {
                        l?.onStarted(activity)
                    }
                } catch (ignore: ConcurrentModificationException) {
                }
            }
        }
        // The add comes after the emptiness check, so the first visible activity itself triggers
        // onStarted.
        activeActivityList.add(activity)
        val weakReferenceToActivity = WeakReference(activity)
        // An AdIdFetchTask runs on every non-excluded start while a handler instance exists, and a
        // failure to launch it is only logged.
        if (PushInboxHandler.instance != null) {
            val adIdFetchTask = AdIdFetchTask(weakReferenceToActivity)
            try {
                adIdFetchTask.execute()
            } catch (e: Exception) {
                Logger2.debug("e", "Error executing task: " + e.message)
            }
        }

    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                if (activity is LifecycleOwner) {
                    GarlaTia.instance.setActivity(activity)
                }
            }
            else -> trackResumed(activity)
        }
    }

    private fun trackResumed(activity: Activity) {
        val message = "onActivityResumed\nActivityName\t:\t" + activity.localClassName + "\ntask\t:\t" + activity.taskId

        // The activity is in the exclusion group for XPush.
        val excluded = PushInboxHandler.inboxMessages
        if (excluded != null && excluded.contains(activity.javaClass.simpleName)) {
            Logger2.debug("e", message + "\nThis activity is excluded from XPush")
            return
        }
        Logger2.debug("e", message)

        // Unlike trackStarted, both checks are independent here. An intent with the push-message
        // extra becomes the activity's intent, one with "new_intent_from_inbox" goes to
        // handleMockActivityResult, and one with both gets both.
        val pendingIntent = a_2.f
        if (pendingIntent != null) {
            if (pendingIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                activity.intent = a_2.f
            }
            if (a_2.f.hasExtra("new_intent_from_inbox")) {
                PushInboxHandler.instance.handleMockActivityResult(a_2.f)
            }
            a_2.f = null
        }

        val pushInboxHandler = PushInboxHandler.instance
        val messageManager = pushInboxHandler.inboxQueue

        Logger2.debug("e", "onResume")

        // Create the channel if it doesn't already exist in onResume
        if (!a_2.U(activity, "SHARED_USING_OWN_NOTIFICATION_CHANNEL", false)) {
            if (a_2.N(activity)) {
                if (!ContextUtils.hasChannel(activity, "xp_default_channel")) {
                    ContextUtils.createChannel(activity)
                }
            } else {
                if (!ContextUtils.hasChannel(activity, "xp_nd_channel")) {
                    ContextUtils.createChannel(activity)
                }
            }
        }

        // In-app message handling runs only when a_2.G or a_2.K holds for the activity.
        if (a_2.G(activity) || a_2.K(activity)) {
            messageManager.activityRef = WeakReference(activity)
            activity.isInMultiWindowMode
            // lastActivityName is written in trackPaused, so this asks whether the activity now
            // resuming has the same class as the one last paused.
            if (TextUtils.equals(messageManager.lastActivityName, activity.javaClass.name)) {
                // Same activity as before the pause: show the message again if its dialog is gone
                if (InAppMessageManager.restoreOnResume) {
                    InAppMessageManager.restoreOnResume = false
                    if (messageManager.findDialog(activity) == null) {
                        val pendingMessage = messageManager.pendingMessage
                        if (pendingMessage != null && !messageManager.displayed) {
                            messageManager.displayed = true
                            messageManager.showMessage(activity, pendingMessage, true)
                        }
                    } else {
                        messageManager.displayed = true
                    }
                }
            } else {
                // When a different activity class resumes, dialog state and flags are reset, so no
                // in-app message carries over from the paused activity.
                InAppMessageDialog.clearState()
                InAppMessageManager.restoreOnResume = false
                messageManager.displayed = false
            }
            // The pending message is dropped after either branch. Then the queue is processed and
            // the manager registered on the bus, which trackPaused undoes.
            messageManager.pendingMessage = null
            messageManager.processQueue()
            EventBus.getInstance().register(messageManager)
            // Check if an inapp message was received before the activity was created
            if (pushInboxHandler.mockClicked && pushInboxHandler.pendingMessage != null) {
                try {
                    val json = JSONObject(pushInboxHandler.pendingMessage!!.toJson())
                    val inapp = json.getString("inapp")
                    val urlIncrement = 5 // Skip past "&url=" in the inapp value
                    // Example: inapp "id=7&url=a%20b" has "&url=" at index 4, so the value starts
                    // at 9. It decodes to "a b" and re-encodes as "a+b", giving "id=7&url=a+b". If
                    // "&url=" is missing, indexOf gives -1 and the cut starts at index 4.
                    val urlValueStartIndex = inapp.indexOf("&url=") + urlIncrement
                    val url = inapp.substring(urlValueStartIndex)
                    val decodedUrl = URLDecoder.decode(url, "utf-8")
                    val encodedUrl = URLEncoder.encode(decodedUrl, "utf-8")
                    val updatedInapp = inapp.substring(0, urlValueStartIndex) + encodedUrl
                    // Set the re-encoded value on the in-memory inapp message.
                    pushInboxHandler.pendingMessage!!.setInapp(updatedInapp)
                } catch (exc: Exception) {
                    // A missing "inapp" key, bad JSON or a bad escape is only logged, and the
                    // message is still queued as it was.
                    Logger2.debug("e", exc.toString())
                }

                val inappMessage = pushInboxHandler.pendingMessage
                // The message is queued once, and clearing the flag and message below stops a
                // later resume from queuing it again.
                messageManager.taskQueue.offer(InAppMessageTask(messageManager, inappMessage))
                messageManager.processQueue()
                pushInboxHandler.mockClicked = false
                pushInboxHandler.pendingMessage = null
            }
        }

        // InboxActivity is never stored, so activityRef keeps the last other resumed activity,
        // which trackStarted uses for button styling and the refresh below uses as context.
        if (!activity.javaClass.name.equals(InboxActivity::class.java.name)) {
            pushInboxHandler.activityRef = WeakReference(activity)
        }
        // Registered on every resume and unregistered at the start of every pause.
        EventBus.getInstance().register(pushInboxHandler)

        // Refresh the inbox when it has expired or debugging is enabled.
        if (pushInboxHandler.inboxEnabled && a_2.U(pushInboxHandler.activityRef.get() as Context?, "SHARED_INBOX_ENABLED", false)) {
            val context = pushInboxHandler.activityRef.get() as Context?
            var expired = false
            // expired stays false unless a_2.l(context) holds.
            if (a_2.l(context)) {
                a_2.S(context)
                val lastUpdated = a_2.X(context, "SHARED_INBOX_LAST_UPDATED", 0L)
                // Times are in seconds. Example: with lastUpdated 1000, an interval value of
                // 259200 and now 300000, 260200 < 300000, so the inbox is expired. A lastUpdated
                // later than now also counts as expired.
                expired = a_2.X(context, "SHARED_INBOX_INVALIDATION_INTERVAL", 259200L) + lastUpdated < System.currentTimeMillis() / 1000L ||
                        lastUpdated > System.currentTimeMillis() / 1000L
            }
            // The debug flag forces an InboxMobileTask even when the inbox has not expired.
            if (expired || a_2.U(pushInboxHandler.activityRef.get() as Context?, "SHARED_DEBUG_ENABLED", false)) {
                val manager = ConnectionManager.getInstance()
                manager.requestQueue.offer(InboxMobileTask(pushInboxHandler.activityRef.get() as Context?))
                manager.processPendingRequests()
            }
        }

        // inboxEnabled is one-shot: after any resume the refresh check is skipped until something
        // sets it true again.
        pushInboxHandler.inboxEnabled = false

        // Update the button badge with the inbox size
        if (pushInboxHandler.badgeRefresh) {
            // Like inboxEnabled, badgeRefresh is cleared after each resume, so the badge is
            // refreshed at most once per setting.
            pushInboxHandler.refreshBadge(activity)
        }
        pushInboxHandler.badgeRefresh = false

        // Paired with a_2.t0(activity, false) in trackPaused and trackStopped.
        a_2.t0(activity, true)

        a_2.y0(activity)
        if (a_2.G(activity) || a_2.K(activity)) {
            // Re-register the push receiver and hand it the queued messages
            pushInboxHandler.unregisterPushReceiver(activity.applicationContext)
            val c: Context = activity.applicationContext
            val inFi = IntentFilter()
            pushInboxHandler.pushReceiver = MultiReceiver(pushInboxHandler, 0)
            // Messages queued while no receiver was registered are handled first, in queue order,
            // before the new receiver starts listening.
            while (PushInboxHandler.pendingInboxQueue.size > 0) {
                Logger2.debug("e", "Processing message queue")
                pushInboxHandler.processIntent("ie.imobile.extremepush.action_message", PushInboxHandler.pendingInboxQueue.poll())
            }
            inFi.addAction("ie.imobile.extremepush.action_message")
            inFi.addAction("ie.imobile.extremepush.register_on_server_please")
            // 4: receiver is not exported
            ReceiverRegistrar.registerReceiver(c, pushInboxHandler.pushReceiver, inFi, 4)
        }

        // Cleared on resume and set in pause. Example: A pauses (true), B resumes (false), A stops
        // and does not unregister the receiver; only a pause followed by a stop with no resume
        // between does.
        PushInboxHandler.sessionFlagB = false
        val applicationContext: Context = activity.applicationContext
        // A session starts only while sessionStarted is false. Its start time in milliseconds is
        // what trackPaused turns into the record's start and length.
        if (!SessionStore.sessionStarted) {
            val reference = WeakReference(applicationContext)
            SessionStore.sessionContext = reference
            SessionStore.sessionStarted = true
            if (!SessionStore.sessionSaved && reference.get() != null) {
                val sessions = SessionStore.loadSessions(reference)
                SessionStore.saveSessions(reference, TreeMap(), sessions, null, 1)
            }
            SessionStore.sessionStartTime = System.currentTimeMillis()
        }

        if (a_2.G(activity) || a_2.K(activity)) {
            pushInboxHandler.processIntent("is_intent_from_notification", activity.intent)
        }
        // The session_start event is sent once, and the flag is cleared so a later resume does not
        // send it again.
        if (PushInboxHandler.sessionStarted) {
            Logger2.debug("e", "sessionStart flag true, so sending sessionStart event")
            val manager = ConnectionManager.getInstance()
            manager.requestQueue.offer(EventUpdateTask(manager.appContext, "session_start", "",
                    ""))
            manager.processPendingRequests()
            PushInboxHandler.sessionStarted = false
        }

        // Queue a beacon command and give the beacon service the application context
        if (a_2.B(activity)) {
            val controller = BeaconServiceController.getInstance()
            (controller.pendingCommands as LinkedList<Any?>).add(Pair.create(3, BeaconIdentity("", null, null)))
            controller.decideActions()

            val resumedController = BeaconServiceController.getInstance()
            resumedController.context = WeakReference(activity.applicationContext)
            // The no-argument Handler binds to the calling thread's Looper, which for lifecycle
            // callbacks is the main thread.
            resumedController.handler = Handler()
        }

        try {
            // Marks the intent with "XPushAlreadyUsed"; any failure is only logged.
            activity.intent.putExtra("XPushAlreadyUsed", true)
        } catch (e: Exception) {
            Logger2.debug("e", "Error adding extra to intent")
        }

        // The geofence flush happens once per setting of isPending, which is cleared before
        // flushing.
        if (GeofenceCache.isPending) {
            GeofenceCache.isPending = false
            GeofenceCache.getInstance()
            GeofenceCache.flush()
        }

        //Check if encryption keys are present or else generate keys
        if (TextUtils.isEmpty(a_2.Y(activity.applicationContext, "SHARED_PUSH_PRIVATE", null)) || TextUtils.isEmpty(a_2.Y(activity.applicationContext, "SHARED_PUSH_PUBLIC", null))) {
            // TextUtils.isEmpty is true for null and "", so keys are generated when either stored
            // key is absent or empty.
            pushInboxHandler.generateEncryptionKeys()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> return
            else -> trackPaused(activity)
        }
    }

    private fun trackPaused(activity: Activity) {
        val message = "onActivityPaused\nActivityName\t:\t" + activity.localClassName + "\ntask\t:\t" + activity.taskId

        // The activity is in the exclusion group for XPush.
        val excluded = PushInboxHandler.inboxMessages
        if (excluded != null && excluded.contains(activity.javaClass.simpleName)) {
            Logger2.debug("e", message + "\nThis activity is excluded from XPush")
            return
        }
        Logger2.debug("e", message)

        val pushInboxHandler = PushInboxHandler.instance
        val messageManager = pushInboxHandler.inboxQueue
        Logger2.debug("e", "onPause")
        // Counterpart of the registration in trackResumed.
        EventBus.getInstance().unregister(pushInboxHandler)
        if (a_2.G(activity) || a_2.K(activity)) {
            // Read by the next trackResumed to tell a return to the same activity class from a
            // move to a new one.
            messageManager.lastActivityName = activity.javaClass.name
            messageManager.displayed = false
            val activityRef = messageManager.activityRef
            activityRef?.clear()
            // When no dialog is found, state becomes null and restoreOnResume and pendingMessage
            // keep their earlier values.
            messageManager.state = messageManager.findDialog(activity)
            if (messageManager.state != null) {
                Logger2.debug("k", "pause function called from manager")
                if (InAppMessageDialog.isShowing()) {
                    InAppMessageDialog.pausedWhileShowing = true
                } else {
                    InAppMessageDialog.pausedWhileShowing = false
                    InAppMessageDialog.wasDisplayed = false
                }
                // Remember the shown message so it can be restored on resume
                InAppMessageManager.restoreOnResume = InAppMessageDialog.pausedWhileShowing
                if (InAppMessageManager.restoreOnResume) {
                    messageManager.pendingMessage = InAppMessageDialog.currentMessage
                }
            }
            EventBus.getInstance().unregister(messageManager)
        }

        // Store the current session, dropping the oldest one beyond the limit
        val applicationContext: Context = activity.applicationContext
        // Example: start 120000 ms and now 150000 ms give start 120, length 30, key 120. A second
        // pause in the same session reuses key 120 and replaces the entry with a longer length.
        SessionStore.sessionContext = WeakReference(applicationContext)
        val sessions = SessionStore.loadSessions(SessionStore.sessionContext)
        // Only the smallest key is removed, and only when the count is strictly above the limit.
        // With a limit of 5, five stored plus the new one leaves six; the next pause trims back to
        // five before adding.
        if (sessions.size > SessionStore.sessionStoreLimit) {
            sessions.remove(TreeSet(sessions.keys).first())
        }
        val session = JSONObject()
        try {
            session.put("start", SessionStore.sessionStartTime / 1000L)
            session.put("length", (System.currentTimeMillis() - SessionStore.sessionStartTime) / 1000L)
            session.put("user_id", a_2.D(applicationContext))
            // user_tmp "1" is added only when a_2.D's value is non-empty and differs from a_2.T's.
            if (!a_2.D(applicationContext).equals(a_2.T(applicationContext)) && !a_2.D(applicationContext).equals("")) {
                session.put("user_tmp", "1")
            }
        } catch (e: JSONException) {
            Logger2.logException(e, "e")
        }
        sessions.put(SessionStore.sessionStartTime / 1000L, session.toString())
        SessionStore.saveSessions(SessionStore.sessionContext, sessions, null, null, 0)

        // Queue a beacon command
        if (a_2.B(activity)) {
            val controller = BeaconServiceController.getInstance()
            (controller.pendingCommands as LinkedList<Any?>).add(Pair.create(2, BeaconIdentity("", null, null)))
            controller.decideActions()
        }
        // An activity paused in multi-window mode can stay visible, so a_2.t0(false) is left to
        // trackStopped through sessionFlagB.
        if (!activity.isInMultiWindowMode) {
            a_2.t0(activity, false)
        }
        // Read by the next trackStopped; a resume in between clears it again.
        PushInboxHandler.sessionFlagB = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> return
            else -> trackDestroyed(activity)
        }
    }

    private fun trackDestroyed(activity: Activity) {
        val message = "onActivityDestroyed\nActivityName\t:\t" + activity.localClassName + "\ntask\t:\t" + activity.taskId

        // The activity is in the exclusion group for XPush.
        val excluded = PushInboxHandler.inboxMessages
        if (excluded != null && excluded.contains(activity.javaClass.simpleName)) {
            Logger2.debug("e", message + "\nThis activity is excluded from XPush")
            return
        }
        Logger2.debug("e", message)

        Logger2.debug("e", "onDestroy")
        val bus = SdkHelper.getInstance2()
        val listeners: ArrayList<ActivityStateListener>? = bus.data as ArrayList<ActivityStateListener>?
        val activities = bus.primary as ArrayList<Activity>
        // Removes from bus.primary, not the secondary list that start and stop maintain.
        // onDestroyed reaches a copy of the listeners only when that list becomes empty after this
        // removal.
        activities.remove(activity)
        if (activities.isEmpty() && listeners != null) {
            try {
                val l = ArrayList(listeners)
                for (i in l) {
                    i?.onDestroyed()
                }
            } catch (ignore: ConcurrentModificationException) {
            }

        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> return
            else -> trackStopped(activity)
        }
    }

    private fun trackStopped(activity: Activity) {
        val message = "onActivityStopped\nActivityName\t:\t" + activity.localClassName + "\ntask\t:\t" + activity.taskId

        // The activity is in the exclusion group for XPush.
        val excluded = PushInboxHandler.inboxMessages
        if (excluded != null && excluded.contains(activity.javaClass.simpleName)) {
            Logger2.debug("e", message + "\nThis activity is excluded from XPush")
            return
        }
        Logger2.debug("e", message)

        val pushInboxHandler = PushInboxHandler.instance


        Logger2.debug("e", "onStop")

        val eventBus = SdkHelper.getInstance2()
        val listenerList: ArrayList<ActivityStateListener>? = eventBus.data as ArrayList<ActivityStateListener>?
        val activeActivityList: ArrayList<Activity> = eventBus.secondary as ArrayList<Activity>
        // Example: with [A, B] visible, stopping A leaves [B] and no call; stopping B empties the
        // list, and listeners get onStopped.
        activeActivityList.remove(activity)
        if (activeActivityList.isEmpty() && listenerList != null) {
            try {
                val listeners = ArrayList(listenerList)
                for (l in listeners) {
                    l?.onStopped()
                }
            } catch (ignore: ConcurrentModificationException) {
            }

        }

        // Unregisters the push receiver only when no resume came between the last pause and this
        // stop, such as when the app goes to the background.
        if (PushInboxHandler.sessionFlagB) {
            a_2.t0(activity, false)
            pushInboxHandler.unregisterPushReceiver(activity.applicationContext)
        }
        PushInboxHandler.sessionFlagB = false

        if (a_2.G(activity) || a_2.K(activity)) {
            val im = pushInboxHandler.inboxQueue
            var dismissal: Pair<WeakReference<Activity>, InAppMessageDialog>? = null
            // Finds the first display whose weak reference still points at this activity; a
            // cleared reference yields null and never matches.
            for (pair in im.displays) {
                val activity1 = pair.first.get()
                Logger2.debug(InAppMessageManager::class.java.simpleName, activity.javaClass.name)
                if (activity.equals(activity1)) {
                    dismissal = pair
                    break
                }
            }

            if (dismissal != null) {
                im.displays.remove(dismissal)
            }
            // state is the dialog found at the last pause. It is dismissed and cleared here, so
            // the next resume finds no dialog and goes by restoreOnResume.
            val state = im.state
            if (state != null) {
                Logger2.debug("k", "dismiss function called from manager")
                state.dialog.dismiss()
                im.state = null
                InAppMessageDialog.clearState()
            }
        }
    }
}
