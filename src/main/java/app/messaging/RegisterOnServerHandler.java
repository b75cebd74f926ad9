/*
 * Handles the server's reply to a device registration request and retries failed attempts with
 * exponential backoff. scheduleRetry posts retryTask on a main-looper Handler after retryDelayMs
 * doubled retryCount times. onError advances retryCount up to maxRetries, while a null response
 * retries without counting. A reply with code 200 and an id passes the id to a_2.B0, saves a
 * snapshot of device details, marks the shared ConnectionManager ready and drains its queue. A
 * reply without an id may switch to a new server domain and then passes an empty string to a_2.B0.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.ContextUtils;
import app.beacon.BeaconUuidSync;
import app.push.EventBuffer;
import app.push.Logger2;
import app.storage.DevicePrefs;
import app.task.ActionRunnable;
import app.url.FactoryExtensions;

public final class RegisterOnServerHandler implements ResponseListener {
    /**
     * Held weakly so a delayed retry does not keep the Context alive; both callbacks return early
     * when it is gone.
     */
    public final WeakReference contextRef;
    public final EventBuffer backoffPolicy;
    /**
     * Counts only retries scheduled by onError, from 0 up to maxRetries; retries from onResponse
     * leave it unchanged.
     */
    public int retryCount;
    public final ActionRunnable retryTask;
    public final Handler handler;
    public final Long retryDelayMs;
    public final int maxRetries;

    public RegisterOnServerHandler(Context context) {
        super();
        this.contextRef = new WeakReference(context);
        this.retryCount = 0;
        this.handler = new Handler(Looper.getMainLooper());
        // With maxRetries 5, onError can schedule delays of 300, 600, 1200, 2400 and 4800 seconds
        // before it stops retrying.
        this.retryDelayMs = 300000L /* 5 minutes */;
        this.maxRetries = 5;
        this.backoffPolicy = new EventBuffer();
        // Posted by scheduleRetry; the same instance is reused for every retry.
        this.retryTask = new ActionRunnable(this, 12);
    }

    // The delay doubles with each retry.
    public final void scheduleRetry() {
        EventBuffer bufferFlushTask = this.backoffPolicy;
        long l1 = this.retryDelayMs;
        int i1 = this.retryCount;
        bufferFlushTask.getClass();
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("Delayed registration on : ");
        localStringBuilder.append(
                (long) (l1 * Math.pow(2.0D, i1)) / 1000L);
        localStringBuilder.append(" seconds.");
        Logger2.d("RegisterOnServerHandler", localStringBuilder.toString());

        long l2 = this.retryDelayMs;
        int i2 = this.retryCount;
        bufferFlushTask.getClass();
        // The Handler is bound to the main looper, so retryTask runs on the main thread. The cast
        // truncates the double, which is exact for these powers of two.
        this.handler.postDelayed(this.retryTask, (long) (l2 * Math.pow(2.0D, i2)));
    }

    @Override
    public final void onResponse(int statusCode, String response) {
        Context context = (Context) this.contextRef.get();
        if (context == null) return;
        // A null body schedules a retry without advancing retryCount.
        if (response == null) {
            this.scheduleRetry();
            return;
        }
        Logger2.d("RegisterOnServerHandler", "Caught response:".concat(response));
        int code = -1;
        String registrationId = null;
        String deviceKey = "";
        try {
            JSONObject jobj = new JSONObject(response);
            // getInt throws when "code" is missing or not numeric, and getString throws when a 200
            // reply lacks "id". Either way registrationId stays null and the reply is handled as a
            // failure.
            code = jobj.getInt("code");
            if (code == 200) {
                registrationId = jobj.getString("id");
            }
        } catch (JSONException | NullPointerException localJSONException1) {
            Logger2.d("d", localJSONException1.toString());
        }
        // Parsed separately so that a missing "code" or "id" still lets "key" be read. optString
        // keeps deviceKey non-null, so an absent key is stored as "".
        try {
            deviceKey = new JSONObject(response).optString("key", "");
        } catch (JSONException | NullPointerException localJSONException2) {
            Logger2.logException(localJSONException2, "d");
        }
        if (registrationId == null) {
            String serverUrl = null;
            try {
                serverUrl = new JSONObject(response).optString("domain");
            } catch (JSONException
                     | NullPointerException localJSONException3) {
                Logger2.logException(localJSONException3, "d");
            }
            String savedServerUrl = io.sentry.config.a_2.Q(context);
            // A different, non-empty domain is saved and registration is retried against it. If the
            // domain is missing or matches, there is no retry, and the code falls through to clear the id.
            if (serverUrl != null && !serverUrl.isEmpty() && !savedServerUrl.equalsIgnoreCase(serverUrl)) {
                if (io.sentry.config.a_2.l(context))
                    com.appsflyer.internal.b.r(context, "server_url", serverUrl);
                this.scheduleRetry();
            }
        }
        // deviceKey is never null here, so whenever a_2.l passes the key is written, including ""
        // when the body had no key or did not parse.
        if ((deviceKey != null) && io.sentry.config.a_2.l(context))
            com.appsflyer.internal.b.r(context, "SHARED_PROPERTY_DEVICE_KEY", deviceKey);

        // Runs on every non-null reply, whether or not registration succeeded.
        BeaconUuidSync.syncBeaconUuids(context, response);
        if (registrationId != null) {
            Logger2.d("RegisterOnServerHandler", "Registered on server with id: ".concat(registrationId));
            io.sentry.config.a_2.B0(context, registrationId);
            // The success path saves OS release, android_id, brand, SIM operator, time zone, app
            // version and language, then writes empty strings for several other keys.
            String osVersion = Build.VERSION.RELEASE;
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_DEVICE_OS", osVersion).apply();
            String id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id");
            FactoryExtensions.saveString(context, "SHARED_SAVED_ANDROID_ID", id);
            String name = Build.BRAND;
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_ANDROID_NAME", name).apply();
            String carrier = ((TelephonyManager) context.getSystemService("phone")).getSimOperatorName();
            DevicePrefs.saveCarrierName(context, carrier);
            String timeZoneId = java.util.TimeZone.getDefault().getID().replace("\\", "");
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_TIME_ZONE", timeZoneId).apply();
            String versionInfo = null;
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                java.lang.String packageName = context.getPackageName();
                versionInfo = "none";
                try {
                    android.content.pm.PackageInfo pi = pm.getPackageInfo(packageName, 0);
                    // Stored as versionName and versionCode joined by a space, such as "2.1 42".
                    // It is "none" if the package is not found and null if there is no
                    // PackageManager.
                    versionInfo = pi.versionName + " " + pi.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // ignore
                }
            }
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_VERSION_NAME", versionInfo).apply();
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_LIBRARY_NAME", "a-10102025").apply();
            String language = java.util.Locale.getDefault().getLanguage();
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_LANGUAGE", language).apply();
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_ADID", "").apply();
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_REFERRER", "").apply();
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_USERAGENT", "").apply();
            DevicePrefs.getPreferences(context).edit().putString("SHARED_SAVED_EXTERNAL_ID", "").apply();

            ConnectionManager cm = ConnectionManager.getInstance();
            // ready is set before processPendingRequests, the reverse of LocationEventHandler,
            // which clears it before the same call.
            cm.ready = true;
            cm.processPendingRequests();
            ConnectionManager.getInstance().queueDeviceUpdate(context);
            ConnectionManager queueManager = ConnectionManager.getInstance();
            // A SyncTask is queued only when a_2.P returns a non-empty string, and the queue is
            // processed again right after.
            if (!io.sentry.config.a_2.P(context).isEmpty()) {
                queueManager.requestQueue.offer(new SyncTask(queueManager, context.getApplicationContext(), 0));
                queueManager.processPendingRequests();
            }
            return;
        }
        Logger2.d("RegisterOnServerHandler", "Could not register device on Server");
        io.sentry.config.a_2.B0(context, "");
    }

    @Override
    public final void onError(int statusCode, String response, Throwable t) {
        Context context = (Context) this.contextRef.get();
        if (context == null) return;
        FactoryExtensions.logWithValue("Could not register device on Server:", response, "RegisterOnServerHandler");
        if (response == null) {
            scheduleRetry();
            return;
        }
        // When ContextUtils.isNonRetryableError accepts the response, handling ends here with no
        // retry and no a_2.B0 call.
        if (ContextUtils.isNonRetryableError(response)) {
            return;
        }
        // retryCount is bumped after scheduling, so the first retry waits the base 300 s. Once
        // five retries have been scheduled, the next error calls a_2.B0 with an empty string, as
        // the failure path of onResponse does.
        if (retryCount < maxRetries) {
            scheduleRetry();
            retryCount++;
            return;
        }
        io.sentry.config.a_2.B0(context, "");
    }
}
