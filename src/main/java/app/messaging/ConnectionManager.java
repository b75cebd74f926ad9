/*
 * Coordinates API requests for the process through one shared instance. Tasks are offered to
 * requestQueue, and processPendingRequests posts processTask onto the looper of a dedicated
 * HandlerThread, where the queue is worked off. Device updates wait in pendingRequests and move
 * into requestQueue one at a time: processUpdateQueue sets busy while one is in flight, and
 * response handlers such as DeviceUpdateHandler clear busy and call processUpdateQueue again to
 * release the next. init sets up the listeners, the push token, a daily TokenWorker and, when
 * a_2.P is empty, server registration.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.callbacks.ContextCallback;
import app.dispatch3.OkCallback;
import app.push.Logger2;
import app.results.ResultsKt;
import app.task.ActionRunnable;
import ie.imobile.extremepush.TokenWorker;
import io.sentry.config.a_2;

public final class ConnectionManager {

    private static final String TAG = "ConnectionManager";
    /**
     * Both listeners are created in init and stay null until init has run.
     */
    public ResultListener primaryListener;
    public ResultListener secondaryListener;

    public Context appContext;
    public boolean ready = true;
    /**
     * Set when a device update is moved to requestQueue and cleared by the response handlers;
     * while it is set, queueDeviceUpdate leaves new updates waiting in pendingRequests.
     */
    public boolean busy = false;

    public final ArrayDeque pendingRequests = new ArrayDeque();
    public final LinkedBlockingQueue requestQueue = new LinkedBlockingQueue();

    public final ActionRunnable processTask = new ActionRunnable(this, 10);

    public final HandlerThread handlerThread = new HandlerThread("apiHandlerThread");

    public static ConnectionManager instance;

    /**
     * The custom user attributes that the app set, kept for the device's metadata.
     */
    public final Attributes attributes = new Attributes();

    public static final class Attributes {
        public final java.util.HashMap<String, String> values = new java.util.HashMap<>();

        public synchronized void setAttribute(String key, String value) {
            values.put(key, value);
        }
    }

    /**
     * Created on the first call and returned unchanged after that. Response handlers reach the
     * manager only through this method, so their changes to busy affect this instance.
     */
    public static ConnectionManager getInstance() {
        if (instance == null) instance = new ConnectionManager();
        return instance;
    }

    public ConnectionManager() {
        // Started here so that processPendingRequests can find a looper; HandlerThread.getLooper
        // waits until the started thread has set one up.
        handlerThread.start();
    }

    public final void enqueueRequest(Context context, String event, String value, Integer limit, Integer queueLimit, boolean timestamps) {
        ActionHitTask task = new ActionHitTask(context, event, value, limit, queueLimit, 0, timestamps);
        requestQueue.offer(task);
        processPendingRequests();
    }

    public static String getRegistrationId(Context context) {
        String registrationId = a_2.Y(context, "registration_iid", "");
        if (registrationId.isEmpty()) {
            Logger2.d("ConnectionManager", "Registration not found.");
            return "";
        }

        int registeredVersion = a_2.W(context, 30, "SHARED_PROPERTY_APP_VERSION");
        int currentVersion;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logError(e, "ConnectionManager", "Could not get package name");
            // MIN_VALUE makes the comparison below fail for any ordinary stored version, so a
            // failed lookup returns "".
            currentVersion = Integer.MIN_VALUE;
        }
        // The stored id is returned only while the stored version equals the installed
        // versionCode. Example: stored 5 and installed 6 mismatch, so 6 is written when
        // a_2.l(context) allows and "" is returned, which makes init ask for a new token.
        if (registeredVersion != currentVersion) {
            if (a_2.l(context)) {
                SharedPreferences.Editor editor = a_2.S(context).edit();
                editor.putInt("SHARED_PROPERTY_APP_VERSION", currentVersion);
                editor.apply();
            }
            Logger2.d("ConnectionManager", "App version changed.");
            return "";
        }
        return registrationId;
    }

    public final void init(Context context, final int senderId, int gcmSenderId, Set categories, int appId, int secret) {
        if (context == null) return;

        // Any exception from here on is logged and ends init early, so the steps after the failing
        // one are skipped.
        try {
            appContext = context.getApplicationContext();
            this.primaryListener = ResultsKt.createPrimaryListener(this, senderId, appId);
            this.secondaryListener = ResultsKt.createSecondaryListener(this, gcmSenderId, secret);

            String registrationId = getRegistrationId(appContext);

            PushApi.setCategories(categories);
            Logger2.d(TAG, "GCM id:" + registrationId);

            boolean isVersionInvalid = registrationId.isEmpty();
            // An empty id covers both the case of no stored id and a version change. The token
            // request runs only when a_2.G also holds, and its result goes to ContextCallback.
            if (isVersionInvalid && a_2.G(appContext)) {
                Context appContext = this.appContext;
                FirebaseApp.initializeApp(appContext);
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ContextCallback(appContext, 4));
            }

            TimeUnit timeUnit = TimeUnit.DAYS;
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(TokenWorker.class, 1, timeUnit).build();

            WorkManager workManager = WorkManager.getInstance(context);
            // KEEP leaves an already enqueued work of this name in place, so repeated init calls
            // do not restart the daily schedule.
            workManager.enqueueUniquePeriodicWork("XP_TOKEN_WORKER",
                    ExistingPeriodicWorkPolicy.KEEP, workRequest);

            if (a_2.P(context).isEmpty()) {
                ready = false;
                processPendingRequests();
                // Looper.prepare throws if the calling thread already has a looper, so it is
                // only called on a thread that has none yet.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                Context appContext = this.appContext;
                PushApi.sendRegistration(appContext, new OkCallback(appContext, new RegisterOnServerHandler(appContext)));
            }
        } catch (Exception e) {
            Logger2.d(TAG, "Init failed with error " + e.getMessage());
        }
    }

    /**
     * Moves at most one request from pendingRequests to requestQueue per call; with an empty deque
     * it does nothing and leaves busy unchanged.
     */
    public final void processUpdateQueue() {
        try {
            if (this.pendingRequests.size() > 0) {
                LinkedBlockingQueue queue = this.requestQueue;
                if (queue != null) {
                    this.busy = true;
                    queue.offer(pendingRequests.poll());
                }
                this.processPendingRequests();
            }
        } catch (NullPointerException npe) {
            Logger2.d(TAG, "process update queue null");
            this.busy = false;
        }
    }

    /**
     * Each call posts processTask once more. The looper is null when the thread is not running,
     * and then nothing is posted.
     */
    public final void processPendingRequests() {
        HandlerThread tread = this.handlerThread;
        if (tread.getLooper() == null) {
            Logger2.d(TAG, "processPendingRequests - Looper null");
            return;
        }
        new Handler(tread.getLooper()).post(this.processTask);
    }

    public final void queueDeviceUpdate(Context context) {
        if (context == null || a_2.P(context).isEmpty()) {
            return;
        }
        SyncTask syncTask = new SyncTask(this, context.getApplicationContext(), 2);
        this.pendingRequests.offer(syncTask);
        // Starts processing only when this is the sole waiting update and none is in flight.
        // Example with two quick calls: the first sees size 1 and busy false, so its update is
        // moved and busy is set. The second sees size 1 but busy true, so its update waits until a
        // handler clears busy and calls processUpdateQueue.
        if (pendingRequests.size() == 1 && !busy) {
            processUpdateQueue();
        }
    }
}
