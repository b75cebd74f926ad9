/*
 * Handles the server's answer to a device update and keeps ConnectionManager's device-update queue
 * moving. A successful response copies each known key of responseParams into saved preferences and
 * passes the body to BeaconUuidSync. It then clears busy and calls processUpdateQueue to release
 * the next update. A null body or a retryable error reposts retryTask on retryHandler after an
 * exponential delay computed by scheduleRetry, counting retryCount up to maxRetries. All fields
 * are public and set outside this class; contextRef is weak, so a collected context ends handling
 * early.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

import app.batch.ProductSessionClearer;
import app.beacon.BeaconUuidSync;
import app.url.FactoryExtensions;
import app.push.EventBuffer;
import app.push.Logger2;
import app.timing.TimedTask;
import app.utils.ContextUtils;
import io.sentry.config.a_2;

public final class DeviceUpdateHandler implements ResponseListener {
    public EventBuffer deviceUpdater;
    /**
     * Keys are matched by name in onResponse and values are cast to String, so each value must be
     * a String or null.
     */
    public HashMap responseParams;
    public WeakReference contextRef;
    public int retryCount;
    public int maxRetries;
    /**
     * Unboxed in scheduleRetry, so it must be set before a retry is scheduled.
     */
    public Long baseDelayMs;
    public Handler retryHandler;
    public TimedTask retryTask;

    /**
     * The delay is 2^retryCount × baseDelayMs: with baseDelayMs 1000 and retryCount 3 it is 8000
     * ms. deviceUpdater, retryHandler, retryTask and baseDelayMs must be set, or this throws a
     * NullPointerException.
     */
    public final void scheduleRetry() {
        EventBuffer buffer = this.deviceUpdater;
        long baseDelay = this.baseDelayMs;
        int count = this.retryCount;
        buffer.getClass();
        // The logged value is divided by 1000 with truncation, so 1500 ms logs as 1 second.
        Logger2.d("DeviceUpdateHandler", "Delayed registration on : " + (long) (Math.pow(2.0, count) * baseDelay) / 1000L + " seconds.");
        final Handler handler = this.retryHandler;
        final Runnable task = this.retryTask;
        buffer = this.deviceUpdater;
        baseDelay = this.baseDelayMs;
        count = this.retryCount;
        buffer.getClass();
        handler.postDelayed(task, (long) (Math.pow(2.0, count) * baseDelay));
    }


    @Override
    public final void onResponse(int statusCode, String response) {
        Context context = (Context) contextRef.get();
        // Without a context the response is dropped, nothing is saved and the queue is released.
        if (context == null) {
            ConnectionManager.getInstance().busy = false;
            ConnectionManager.getInstance().processUpdateQueue();
            return;
        }

        // A null body schedules a retry while retryCount is below maxRetries, raising retryCount,
        // and without touching busy; once the retries are used up, busy is cleared.
        if (response == null) {
            if (this.retryCount < this.maxRetries) {
                scheduleRetry();
                // retryCount rises only after scheduling, so the first retry waits 2^0 ×
                // baseDelayMs. With maxRetries 2 and a base of 1000, the delays are 1000 and 2000
                // ms, and a third null body releases the queue.
                this.retryCount = this.retryCount + 1;
            } else {
                ConnectionManager.getInstance().busy = false;
                ConnectionManager.getInstance().processUpdateQueue();
            }
            return;
        }

        Logger2.d("DeviceUpdateHandler", "Catch on device update response:" + response);

        HashMap params = this.responseParams;
        // The saved values come from responseParams, the parameters of the update, not from the
        // response body; keys not listed here are ignored.
        for (String key : (Set<String>) params.keySet()) {
            switch (key) {
                case "push_keys":
                    FactoryExtensions.putString(context, "SHARED_SAVED_RSA_PUBLIC_KEY", (String) params.get(key));
                    break;
                case "subscription":
                    FactoryExtensions.putString(context, "SHARED_SAVED_SUBSCRIPTION_STATUS", (String) params.get(key));
                    break;
                case "timezone":
                    FactoryExtensions.putString(context, "SHARED_SAVED_TIME_ZONE", (String) params.get(key));
                    break;
                case "lib_version":
                    FactoryExtensions.putString(context, "SHARED_SAVED_LIBRARY_NAME", (String) params.get(key));
                    break;
                case "bundle_version":
                    FactoryExtensions.putString(context, "SHARED_SAVED_VERSION_NAME", (String) params.get(key));
                    break;
                case "token":
                    FactoryExtensions.putString(context, "SHARED_SAVED_TOKEN", (String) params.get(key));
                    break;
                case "device_id":
                    FactoryExtensions.putString(context, "SHARED_SAVED_ANDROID_ID", (String) params.get(key));
                    break;
                case "device_adid":
                    // device_adid and referrer are saved only when a_2.U(context,
                    // "SHARED_ATTRIBUTIONS_ENABLED", false) returns true.
                    if (a_2.U(context, "SHARED_ATTRIBUTIONS_ENABLED", false)) {
                        FactoryExtensions.putString(context, "SHARED_SAVED_ADID", (String) params.get(key));
                        break;
                    }
                    break;
                case "push_sender_id":
                    FactoryExtensions.putString(context, "SHARED_SAVED_SENDER_ID", (String) params.get(key));
                    break;
                case "carrier_name":
                    ProductSessionClearer.saveCarrierName(context, (String) params.get(key));
                    break;
                case "user_agent":
                    FactoryExtensions.putString(context, "SHARED_SAVED_USERAGENT", (String) params.get(key));
                    break;
                case "country":
                    FactoryExtensions.putString(context, "SHARED_SAVED_GEOCODE", (String) params.get(key));
                    break;
                case "language":
                    FactoryExtensions.putString(context, "SHARED_SAVED_LANGUAGE", (String) params.get(key));
                    break;
                case "device_os":
                    FactoryExtensions.putString(context, "SHARED_SAVED_DEVICE_OS", (String) params.get(key));
                    break;
                case "name":
                    FactoryExtensions.putString(context, "SHARED_SAVED_ANDROID_NAME", (String) params.get(key));
                    break;
                case "user_id":
                    FactoryExtensions.putString(context, "SHARED_SAVED_USER_ID", (String) params.get(key));
                    break;
                case "referrer":
                    if (a_2.U(context, "SHARED_ATTRIBUTIONS_ENABLED", false)) {
                        FactoryExtensions.putString(context, "SHARED_SAVED_REFERRER", (String) params.get(key));
                        break;
                    }
                    break;
                case "external_id":
                    FactoryExtensions.putString(context, "SHARED_SAVED_EXTERNAL_ID", (String) params.get(key));
                    break;
                case "auth_token":
                    FactoryExtensions.putString(context, "SHARED_SAVED_AUTH_TOKEN", (String) params.get(key));
                    break;
                case "xp_device_id":
                    String xpDeviceId = (String) params.get(key);
                    // xp_device_id is written through ProductSessionClearer's preferences directly
                    // rather than through FactoryExtensions.putString.
                    SharedPreferences.Editor editor = ProductSessionClearer.getPreferences(context).edit();
                    editor.putString("SHARED_SAVED_DEVICE_ID", xpDeviceId);
                    editor.apply();
                    break;
                default:
                    break;
            }
        }
        BeaconUuidSync.syncBeaconUuids(context, response);
        // busy is cleared only after all values and beacon UUIDs are handled, so the next update
        // is not released before that.
        ConnectionManager.getInstance().busy = false;
        ConnectionManager.getInstance().processUpdateQueue();
    }

    @Override
    public final void onError(int statusCode, String message, Throwable error) {
        // The queue is released first, even when the context is gone or a retry follows, so a
        // retry can run while the next update is already being sent.
        ConnectionManager.getInstance().busy = false;
        ConnectionManager.getInstance().processUpdateQueue();
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        if (error != null) {
            String errorMessage = com.appsflyer.internal.b.o("Error on device update: ", message, ";\n")
                    .append(error.getMessage()).toString();
            Logger2.d("DeviceUpdateHandler", errorMessage);
        }
        // No retry follows an error that ContextUtils.isFatalError accepts, or status 401. Once
        // retryCount reaches maxRetries, errors stop retrying without further action.
        if (ContextUtils.isFatalError(message)) {
            return;
        }
        if (statusCode == 401) {
            return;
        }
        if (this.retryCount < this.maxRetries) {
            scheduleRetry();
            int previousCount = this.retryCount;
            this.retryCount = previousCount + 1;
        }
    }
}
