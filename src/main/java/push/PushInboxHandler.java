/*
 * Connects a push-messaging SDK to an Android app. The constructor keeps a weak application
 * context and a weak reference to the host context, subscribes to app lifecycle callbacks through
 * SdkHelper, sets Logger2 fields from stored flags, and builds an InAppMessageManager when a_2.G
 * or a_2.K holds. Lifecycle callbacks set flags (sessionStarted, inboxEnabled, badgeRefresh,
 * badgePending) that later calls such as showInboxIfEnabled and refreshBadge read. processIntent
 * drops repeated push ids, records and reports new ones to ConnectionManager, then sends the
 * message to the in-app queue or opens its URL. Methods marked @EventSink turn deliveries,
 * redeems, button clicks and badge events into ConnectionManager requests or badge view updates.
 */
package push;

import app.config.InboxConfig;
import app.events.EventSink;

import app.messaging.ActionRequest;
import app.messaging.BadgeOrLocationTask;
import app.messaging.ConnectionManager;

import app.push.ActivityStateListener;
import app.push.EventBus;
import ie.imobile.extremepush.InAppMessageManager;
import ie.imobile.extremepush.InAppMessageTask;
import app.push.Logger2;

import app.telemetry.SdkHelper;

import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import ie.imobile.extremepush.api.model.InboxBadge;
import ie.imobile.extremepush.api.model.InboxMessage;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent;
import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent;
import ie.imobile.extremepush.api.model.events.WebViewEventData;
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent;
import ie.imobile.extremepush.ui.InboxActivity;
import ie.imobile.extremepush.ui.LocationDialogActivity;

import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

public final class PushInboxHandler implements ActivityStateListener {
    public static final LinkedList<Intent> pendingInboxQueue;
    /**
     * Shared handler that showInboxIfEnabled uses in place of this, so it must be assigned before
     * that method runs.
     */
    public static PushInboxHandler instance;
    public static ArrayList inboxMessages;
    /**
     * Replaced on every construction with a non-null context, so the most recent handler's
     * application context wins.
     */
    public static WeakReference<Context> appContext;
    public static PushSettings pushEventHolder;
    public static String pendingInboxId;
    /**
     * Guards openInbox against a second launch. openInbox only ever sets it, so once true it
     * blocks further launches until other code clears it.
     */
    public static boolean inboxOpen;
    public static final String notificationNote;
    public static final String notificationHelpText;
    public static boolean sessionFlagA;
    /**
     * Set by onApplicationStart or onApplicationForeground, depending on which of the two session
     * keys are enabled. Nothing in this class clears it.
     */
    public static boolean sessionStarted;
    public static boolean sessionFlagB;
    public MultiReceiver pushReceiver;
    public InboxConfig pushKeyStore;
    /**
     * Cleared at the start of each handleMockActivityResult call and passed into the click event
     * that method builds.
     */
    public boolean mockClicked;
    public boolean inboxEnabled;
    public Message pendingMessage;
    /**
     * Both flags are set together when the app comes to the foreground with the inbox enabled.
     * badgePending decides whether refreshBadge fetches the count or only redraws it.
     */
    public boolean badgeRefresh;
    public boolean badgePending;
    /**
     * Holds null when construction came from InboxActivity, so methods that dereference it must
     * not be called on such a handler. With a null context it wraps null, so get() returns null.
     */
    public WeakReference<Context> activityRef;
    /**
     * Non-null only when a_2.G or a_2.K returned true at construction. processIntent uses it
     * without a null check once a_2.K holds.
     */
    public final InAppMessageManager inboxQueue;

    static {
        LinkedList linkedList = new LinkedList();
        pendingInboxQueue = linkedList;
        inboxOpen = false;
        notificationNote = "This app uses notification";
        notificationHelpText = "This helps you keep up to date with the latest information";
        sessionFlagA = false;
        sessionStarted = false;
        sessionFlagB = false;
    }

    public PushInboxHandler(Context context) {
        InAppMessageManager inAppMessageManager;
        LocationManager locationManager;
        this.mockClicked = false;
        this.inboxEnabled = false;
        this.pendingMessage = null;
        this.badgeRefresh = false;
        this.badgePending = false;
        // A null context keeps the previous application context rather than clearing it.
        if (context != null) {
            appContext = new WeakReference(context.getApplicationContext());
        }
        // An InboxActivity is neither tracked nor subscribed, so the inbox screen does not replace
        // the host activity. Any other context, including null, is wrapped and subscribed.
        boolean z = context instanceof Activity;
        if (z) {
            if (!((Activity) context).getClass().getName().equals(InboxActivity.class.getName())) {
                this.activityRef = new WeakReference(context);
                SdkHelper.getInstance2().addListener(this);
            }
        } else {
            this.activityRef = new WeakReference(context);
            SdkHelper.getInstance2().addListener(this);
        }
        if (context != null) {
            // Any NullPointerException while filling the Logger2 fields leaves Logger2.contextRef
            // null instead of a half-set state.
            try {
                Logger2.contextRef = new WeakReference(context.getApplicationContext());
                Logger2.intentLogsEnabled = io.sentry.config.a_2.U(context, "shared_log_intents_enabled", false);
                // Admin logs or shared logs each enable logging on their own. Both default to
                // false.
                Logger2.logsEnabled = io.sentry.config.a_2.U(context, "shared_admin_logs_enabled", false) || io.sentry.config.a_2.U(context, "shared_logs_enabled", false);
            } catch (NullPointerException unused) {
                Logger2.contextRef = null;
            }
        } else {
            Logger2.contextRef = null;
        }
        // The manager starts with empty message and task lists, so processQueue has something to
        // iterate even before the first offer.
        if (io.sentry.config.a_2.G(context) || io.sentry.config.a_2.K(context)) {
            inAppMessageManager = new InAppMessageManager();
            inAppMessageManager.messageList = new ArrayList();
            inAppMessageManager.taskQueue = new LinkedList();
        } else {
            inAppMessageManager = null;
        }
        this.inboxQueue = inAppMessageManager;
        // Ask the user to turn on location services when no provider is enabled
        if (io.sentry.config.a_2.H(context) && z && this.activityRef != null && (context = (Context) this.activityRef.get()) != null && CoreBroadcastReceiver.b(context) && !(locationManager = (LocationManager) context.getSystemService("location")).isProviderEnabled("gps") && !locationManager.isProviderEnabled("network") && io.sentry.config.a_2.U(context, "prompt_turn_location", true)) {
            // Only reached from an Activity whose tracked reference is still live, and only when
            // both location providers are off and the prompt key (default true) allows it.
            Intent intent = new Intent(context, LocationDialogActivity.class);
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    public static void register(Object obj) {
        EventBus.getInstance().register(obj);
    }

    @Override // app.push.ActivityStateListener
    public final void onApplicationBackground() {
        Logger2.d("e", "onApplicationBackground");
    }

    @Override // app.push.ActivityStateListener
    public final void onApplicationStart(Activity activity) {
        Logger2.d("e", "onApplicationStart");
        // Sets the session flag here only when foreground sessions are off. For example, with both
        // keys true this skips, and onApplicationForeground sets it instead.
        if (io.sentry.config.a_2.U(activity, "SHARED_START_SESSION_ENABLED", false) && !io.sentry.config.a_2.U(activity, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)) {
            sessionStarted = true;
        }
        // Only ever sets the flag to true. A later start with the key off leaves an earlier true
        // in place.
        if (io.sentry.config.a_2.U(activity, "SHARED_INBOX_ENABLED", false)) {
            this.inboxEnabled = true;
        }
    }

    @Override // app.push.ActivityStateListener
    public final void onApplicationStop() {
        Logger2.d("e", "onApplicationStop");
    }

    @Override // app.push.ActivityStateListener
    public final void onApplicationForeground(Activity activity) {
        Logger2.d("e", "onApplicationForeground");
        if (io.sentry.config.a_2.U(activity, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)) {
            sessionStarted = true;
        }
        // Marks the badge for a fresh fetch, so the next refreshBadge queues a network task
        // instead of redrawing the stored count.
        if (io.sentry.config.a_2.U(activity, "SHARED_INBOX_ENABLED", false)) {
            this.badgeRefresh = true;
            this.badgePending = true;
        }
    }

    public final void showInboxIfEnabled() {
        if (io.sentry.config.a_2.z((Context) this.activityRef.get()) && io.sentry.config.a_2.U((Context) this.activityRef.get(), "SHARED_INBOX_ENABLED", false)) {
            // Sets badgePending on the shared instance and calls refreshBadge on it. The fetch
            // therefore always runs, with this handler's activity as its target.
            if (this.activityRef.get() != null && (this.activityRef.get() instanceof Activity)) {
                PushInboxHandler pushInboxHandler = instance;
                pushInboxHandler.badgePending = true;
                pushInboxHandler.refreshBadge((Activity) this.activityRef.get());
            }
        }
    }

    public final void updateBadgeView(TextView textView) {
        if (textView != null) {
            // The count comes from a_2.L. A positive count such as 3 becomes the text "3", and the
            // visibility is set to 0.
            if (io.sentry.config.a_2.L((Context) this.activityRef.get()) > 0) {
                textView.setText(String.valueOf(io.sentry.config.a_2.L((Context) this.activityRef.get())));
                textView.setVisibility(0);
            }
            // A non-zero count with the badge key on (default true) keeps the view and applies
            // colours. A zero count, or a badge turned off, sets visibility 8 instead. A negative
            // count passes this test but keeps its old text.
            if (io.sentry.config.a_2.L((Context) this.activityRef.get()) != 0 && io.sentry.config.a_2.U((Context) this.activityRef.get(), "SHARED_INBOX_BADGE_ENABLED", true)) {
                // -1 is the default and marks an unset colour, so only configured colours replace
                // the view's current ones.
                if (io.sentry.config.a_2.W((Context) this.activityRef.get(), -1, "SHARED_INBOX_BADGE_BACKGROUND") != -1) {
                    ((GradientDrawable) textView.getBackground().mutate()).setColor(io.sentry.config.a_2.W((Context) this.activityRef.get(), -1, "SHARED_INBOX_BADGE_BACKGROUND"));
                }
                if (io.sentry.config.a_2.W((Context) this.activityRef.get(), -1, "SHARED_INBOX_BADGE_FOREGROUND") != -1) {
                    textView.setTextColor(io.sentry.config.a_2.W((Context) this.activityRef.get(), -1, "SHARED_INBOX_BADGE_FOREGROUND"));
                    return;
                }
                return;
            }
            textView.setVisibility(8);
        }
    }

    public final void generateEncryptionKeys() {
        // Reads the encryption flag through the application context of the tracked reference, so a
        // cleared reference throws here before the try block.
        if (io.sentry.config.a_2.S(((Context) this.activityRef.get()).getApplicationContext()).getBoolean("SHARED_ENCRYPTED_MESSAGES_ENABLED", false)) {
            Context applicationContext = ((Context) this.activityRef.get()).getApplicationContext();
            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                // Generating a 4096-bit RSA pair is slow and runs on the calling thread.
                keyPairGenerator.initialize(4096);
                KeyPair genKeyPair = keyPairGenerator.genKeyPair();
                genKeyPair.getPrivate().getEncoded();
                genKeyPair.getPublic().getEncoded();
                KeyFactory.getInstance("RSA");
                // The encoded private and public keys are stored as Base64 strings under separate
                // keys.
                String privateKey = Base64.encodeToString(genKeyPair.getPrivate().getEncoded(), 0);
                String publicKey = Base64.encodeToString(genKeyPair.getPublic().getEncoded(), 0);
                // Each write is made only when a_2.l returns true for the application context, and
                // each is checked separately.
                if (io.sentry.config.a_2.l(applicationContext)) {
                    io.sentry.config.a_2.S(applicationContext).edit().putString("SHARED_PUSH_PRIVATE", privateKey).apply();
                }
                if (io.sentry.config.a_2.l(applicationContext)) {
                    io.sentry.config.a_2.S(applicationContext).edit().putString("SHARED_PUSH_PUBLIC", publicKey).apply();
                }
                // Queued after both writes, so the device update happens after the new public key
                // has been stored.
                ConnectionManager.getInstance().queueDeviceUpdate(applicationContext);
            } catch (Exception e) {
                Logger2.d("f", e.toString());
            }
        }
    }

    public final void handleMockActivityResult(Intent intent) {
        Logger2.d("e", "mockActivityResult");
        // Both fields are reset first, so a null intent or one without "id" leaves no click state
        // from an earlier result.
        this.mockClicked = false;
        this.pendingMessage = null;
        if (intent != null) {
            if (intent.hasExtra("id")) {
                this.mockClicked = true;
                // Builds the click from the result extras, with "open" defaulting to -1. Through
                // handleWebViewActionButtonClick, that default yields a null fourth argument to
                // enqueueRequest.
                handleWebViewActionButtonClick(new WebViewActionButtonClickEvent(intent.getStringExtra("id"), intent.getStringExtra("url"), intent.getStringExtra("deeplink"), intent.getStringExtra("inapp"), intent.getStringExtra("button"), intent.getIntExtra("open", -1), this.mockClicked, intent.getStringExtra("payload")));
            }
            // Only sets the flag. Clearing it is left to other code.
            if (intent.hasExtra("badgeRefresh")) {
                this.badgeRefresh = true;
            }
        }
    }

    @EventSink
    public void handleInAppActionDelivered(InAppActionDeliveredEvent inAppActionDeliveredEvent) {
        Context context = (Context) this.activityRef.get();
        // A cleared reference drops the event without queuing anything.
        if (context == null) {
            return;
        }
        ConnectionManager connectionManager = ConnectionManager.getInstance();
        // Delivery is queued as an ActionRequest with code 0, while handleInAppRedeem uses 1.
        // processPendingRequests is called right after the offer so the new request is sent rather
        // than left waiting.
        connectionManager.requestQueue.offer(new ActionRequest(context, ((Message) inAppActionDeliveredEvent.getData()).id, 0));
        connectionManager.processPendingRequests();
    }

    @EventSink
    public void handleInAppRedeem(WebViewRedeemEvent webViewRedeemEvent) {
        Context context = (Context) this.activityRef.get();
        if (context == null) {
            return;
        }
        ConnectionManager connectionManager = ConnectionManager.getInstance();
        String str = webViewRedeemEvent.mActionId;
        // The redeem is identified by the event's action id, not by a message id.
        connectionManager.requestQueue.offer(new ActionRequest(context, str, 1));
        connectionManager.processPendingRequests();
    }

    @EventSink
    public void handleWebViewActionButtonClick(WebViewActionButtonClickEvent webViewActionButtonClickEvent) {
        Message message = ((WebViewEventData) webViewActionButtonClickEvent.getData()).pm;
        Context context = (Context) this.activityRef.get();
        if (context == null) {
            return;
        }
        // The "open" value must be non-null. A value of 0 gives 1 (for example, open=0 becomes 1),
        // and any other value such as 2 gives null.
        Integer num = ((WebViewEventData) webViewActionButtonClickEvent.getData()).open.intValue() == 0 ? 1 : null;
        // The click is always reported first, with the last argument set only for messages whose
        // type is "inbox".
        ConnectionManager.getInstance().enqueueRequest(context, message.id, ((WebViewEventData) webViewActionButtonClickEvent.getData()).button, ((WebViewEventData) webViewActionButtonClickEvent.getData()).open, num, TextUtils.equals(message.type, "inbox"));
        // An in-app payload takes priority over url. The remaining branches are reached only when
        // a_2.K is false or no payload exists.
        if (message.inapp != null && io.sentry.config.a_2.K(context)) {
            this.pendingMessage = message;
            // Every literal "_id_" in the payload is replaced with the value of a_2.P before the
            // message is queued.
            message.inapp = message.inapp.replaceAll("_id_", io.sentry.config.a_2.P(context));
            // Clicks that come from the inbox, or a handler without a manager, stop here with
            // pendingMessage still holding the message.
            if (((WebViewEventData) webViewActionButtonClickEvent.getData()).inboxMessage || this.inboxQueue == null) {
                return;
            }
            // The task is queued and then processed at once. pendingMessage is cleared only after
            // the queue has taken it.
            this.inboxQueue.taskQueue.offer(new InAppMessageTask(this.inboxQueue, message));
            this.inboxQueue.processQueue();
            this.pendingMessage = null;
            return;
        }
        String str3 = message.url;
        if (str3 != null) {
            try {
                // A URL with no app able to view it throws, and the catch below keeps that from
                // ending the handler.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str3)));
            } catch (Exception unused) {
                Logger2.d("p", "Unable to open URL");
            }
            return;
        }
        if (message.deeplink != null) {
            Logger2.d("p", "Handle as deeplink");
        }
    }

    public final void openInbox(Activity activity) {
        // A null activity or an inbox that is already open makes this a no-op.
        if (activity != null && !inboxOpen) {
            Intent intent = new Intent((Context) this.activityRef.get(), InboxActivity.class);
            intent.addFlags(536870912);
            // The flag is set before the launch, so a repeat call made while the inbox opens is
            // ignored.
            inboxOpen = true;
            activity.startActivityForResult(intent, 0);
        }
    }

    public final void processIntent(String str, Intent intent) {
        Context context;
        Bundle bundle;
        try {
            Logger2.d("e", "Processing Intent");
            context = (Context) this.activityRef.get();
            if (context == null) {
                return;
            }
            bundle = intent.getExtras();
            String action = intent.getAction();
            Logger2.d("e", "Receive broadcast");
            Boolean bool = Boolean.FALSE;
            // A marker in place of an action means the intent came from a notification. The action
            // check is skipped, and the id is recorded under the notification key instead of
            // last_push_id.
            if (str.equals("is_intent_from_notification")) {
                str = "";
                bool = Boolean.TRUE;
            }
            // A non-empty action string must equal the intent's action exactly. An empty one only
            // needs extras to be present.
            if (!str.isEmpty()) {
                if (action == null || !action.equals(str)) {
                    Logger2.d("e", "Process Intent: action is null or action != actionString");
                    return;
                }
            } else if (bundle == null) {
                Logger2.d("e", "Process Intent: actionString is empty");
                return;
            }
            // A missing bundle on the action-match path throws here, and the outer
            // NullPointerException catch ends processing.
            Message message = (Message) bundle.getParcelable("ie.imobile.extremepush.GCMIntenService.extras_push_message");
            if (message == null) {
                Logger2.d("e", "Process Intent: message is null");
                return;
            }
            String str2 = message.id;
            // Skip messages that were already processed
            if (str2 == null || str2.equals(io.sentry.config.a_2.Y(context, "last_push_id", null)) || message.id.equals(io.sentry.config.a_2.Y(context, "last_notification_push_id", null))) {
                // Works out which stored id matched so that the reason for skipping can be
                // reported. Every branch here returns.
                String str3 = message.id;
                if (str3 == null) {
                    Logger2.d("e", "Process Intent: id = null");
                    return;
                }
                if (TextUtils.equals(str3, io.sentry.config.a_2.Y(context, "last_push_id", null))) {
                    Logger2.d("e", "Process Intent: id = getLastPushId");
                    return;
                }
                if (TextUtils.equals(message.id, io.sentry.config.a_2.Y(context, "last_notification_push_id", null))) {
                    Logger2.d("e", "Process Intent: id = getLastNotificationPushId");
                }
                return;
            }
            Integer num = 1;
            // The id is recorded and reported for messages with a title or text, or with no in-app
            // payload. A payload-only message without title or text is neither recorded nor
            // reported, so the same id can pass the duplicate check again.
            if (!TextUtils.isEmpty(message.title) || !TextUtils.isEmpty(message.text) || message.inapp == null) {
                if (bool) {
                    String str4 = message.id;
                    if (io.sentry.config.a_2.l(context)) {
                        io.sentry.config.a_2.S(context).edit().putString("last_notification_push_id", str4).apply();
                    }
                } else {
                    Context context2 = (Context) this.activityRef.get();
                    String str5 = message.id;
                    if (io.sentry.config.a_2.l(context2)) {
                        io.sentry.config.a_2.S(context2).edit().putString("last_push_id", str5).apply();
                    }
                }
                // A delivery is reported only when the intent is not marked as clicked. It is sent
                // with 1 as the fourth argument.
                if (!intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                    ConnectionManager.getInstance().enqueueRequest(context, message.id, null, num, null, TextUtils.equals(message.type, "inbox"));
                }
            }
            if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked");
            }
            intent.hasExtra("ie.imobile.extremepush.extras_immediate_processing");
            if (!intent.hasExtra("XPushAlreadyUsed") && !intent.hasExtra("inapp_message_broadcast")) {
                Parcel obtain = Parcel.obtain();
                message.writeToParcel(obtain, 0);
                obtain.setDataPosition(0);
                Message createFromParcel = Message.CREATOR.createFromParcel(obtain);
                obtain.recycle();
                createFromParcel.type = "push";
            }
            // In-app payloads go to the manager queue and end processing. The url is not opened in
            // that case.
            if (message.inapp != null && io.sentry.config.a_2.K(context)) {
                Logger2.d("e", "Posting inApp message");
                InAppMessageManager inAppMessageManager = this.inboxQueue;
                inAppMessageManager.taskQueue.offer(new InAppMessageTask(inAppMessageManager, message));
                inAppMessageManager.processQueue();
                return;
            }
            Logger2.d("e", "ReceiveMessage" + message);
            String str7 = message.text;
            // Messages with no text stop here, even when they carry a url.
            if (str7 == null || str7.isEmpty()) {
                return;
            }
            String str8 = message.url;
            if (str8 == null) {
                if (message.deeplink != null) {
                    Logger2.d("p", "Handle as deeplink");
                }
                return;
            }
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str8)));
            } catch (Exception unused) {
                Logger2.d("p", "Unable to open URL");
            }
        } catch (NullPointerException unused) {
            Logger2.d("e", "process intent aborted due to null value");
        }
    }

    public final void refreshBadge(Activity activity) {
        // The flag is cleared before queuing, so each time it is set causes only one fetch. Later
        // calls redraw from the stored count.
        if (this.badgePending) {
            this.badgePending = false;
            ConnectionManager connectionManager = ConnectionManager.getInstance();
            Context context = (Context) this.activityRef.get();
            WeakReference weakReference = new WeakReference(activity);
            LinkedBlockingQueue linkedBlockingQueue = connectionManager.requestQueue;
            BadgeOrLocationTask badgeOrLocationTask = new BadgeOrLocationTask(context);
            // The activity is held weakly, so a queued task does not keep a closed activity alive.
            badgeOrLocationTask.payload = weakReference;
            linkedBlockingQueue.offer(badgeOrLocationTask);
            connectionManager.processPendingRequests();
            return;
        }
        // Without a pending fetch, the badge is redrawn directly from the stored count.
        updateBadgeNumbers(new InboxBadge(new WeakReference(activity)));
    }

    public final void unregisterPushReceiver(Context context) {
        try {
            // Uses the same test the constructor uses to decide whether to build the manager.
            if (io.sentry.config.a_2.G(context) || io.sentry.config.a_2.K(context)) {
                if (this.pushReceiver != null) {
                    context.getApplicationContext().unregisterReceiver(this.pushReceiver);
                    // Cleared after unregistering, so a second call skips the unregister.
                    this.pushReceiver = null;
                }
            }
        } catch (Exception unused) {
            Logger2.d("e", "falling back from unregister receiver");
        }
    }

    @EventSink
    public void saveInbox(InboxMessage inboxMessage) {
        // A null event or an empty inbox string is ignored, so stored data is not replaced with
        // nothing.
        if (inboxMessage != null && !TextUtils.isEmpty(inboxMessage.mInbox)) {
            String str2 = inboxMessage.mInbox;
            io.sentry.config.a_2.w0((Context) this.activityRef.get(), str2);
        }
    }

    @EventSink
    public void updateBadgeNumbers(InboxBadge inboxBadge) {
        Activity activity = inboxBadge.mActivityHolder.get();
        // The activity is held weakly, so a closed activity ends the update.
        if (activity == null) {
            return;
        }
        // findViewById returns null when the layout lacks this view, and updateBadgeView ignores a
        // null view.
        updateBadgeView((TextView) activity.findViewById(2131363573));
        Logger2.d("e", "No inbox badge to update in action bar");
    }
}
