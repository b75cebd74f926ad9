package push;

import app.messaging.ConnectionManager;
import app.push.Logger2;
import io.sentry.config.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.ref.WeakReference;

/**
 * Reads the advertising ID off the main thread. It then stores that ID and the default user agent
 * in shared preferences and queues a device update.
 */
public final class AdIdFetchTask extends AsyncTask {
    public final WeakReference contextRef;

    public AdIdFetchTask(WeakReference ref) {
        this.contextRef = ref;
    }

    public final String[] fetchAdIdAndUserAgent() {
        // Slot 0 starts empty, so a skip or failure yields an empty ID, which onPostExecute does
        // not store.
        String[] pref = new String[]{""};
        String errorPrefix = "Error retrieving Ad ID and User Agent: ";
        // A cleared weak reference returns the empty result without touching Play Services.
        Object activity = this.contextRef.get();
        Context ctx;
        if(activity != null) {
            // The reference must hold an Activity, or this cast throws outside the try.
            ctx = ((Activity)activity).getApplicationContext();
            try {
                // skip AdID if flag false
                if (a_2.U(ctx,"SHARED_ATTRIBUTIONS_ENABLED",false) &&
                        (GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx) == 0 )) {
                    // fetch Ad ID
                    String adId = AdvertisingIdClient.getAdvertisingIdInfo(ctx).getId().trim();

                    pref[0] = adId;
                }
            }
            catch(Exception e) {
                PushInboxHandler handler = PushInboxHandler.instance;

                // Any failure from the flag check or Play Services is logged, and the empty ID is
                // returned.
                Logger2.d("e", (errorPrefix + e.getMessage()));
            }
            return pref;
        }
        return pref;
    }

    @Override 
    public final Object doInBackground(Object[] arr) {
        return this.fetchAdIdAndUserAgent();
    }

    @Override 
    public final void onPostExecute(Object result) {
        String[] arr = (String[]) result;
        String loadedUserAgent;
        SharedPreferences.Editor editor;
        String userAgentString;
        Context context;
        // Exceptions in this block are caught and ignored, so a failure part way through can skip
        // the device update.
        try {
            // Needs a live handler activity; otherwise nothing is stored and no update is queued.
            if(PushInboxHandler.instance != null && PushInboxHandler.instance.activityRef != null && PushInboxHandler.instance.activityRef.get() != null) {
                // arr[0] is the ad ID from the background step; empty means it was skipped or
                // failed.
                if(arr[0].length() != 0) {
                    loadedUserAgent = arr[0];
                    context = (Context) PushInboxHandler.instance.activityRef.get();

                    if (a_2.l(context)) {
                        editor = a_2.S(context).edit();
                        editor.putString("SHARED_ADID", loadedUserAgent);
                        editor.apply();
                    }
                }
                context = (Context) PushInboxHandler.instance.activityRef.get();
                userAgentString = "";
                // If the default lookup throws, a new WebView's user agent is tried. If that also
                // fails, the value stays empty and is not stored.
                try {
                    loadedUserAgent = WebSettings.getDefaultUserAgent(context);
                }
                catch(Exception e) {
                    loadedUserAgent = userAgentString;
                    try {
                        // onPostExecute runs on the main thread, which creating a WebView
                        // requires.
                        loadedUserAgent = new WebView(context).getSettings().getUserAgentString();
                    }
                    catch(Exception e2) {
                    }
                }
                if(loadedUserAgent.length() != 0) {
                    context = (Context) PushInboxHandler.instance.activityRef.get();
                    if (a_2.l(context)) {
                        editor = a_2.S(context).edit();
                        editor.putString("SHARED_USERAGENT", loadedUserAgent);
                        editor.apply();
                    }
                }
                // Queued even when neither value was stored.
                ConnectionManager.getInstance().queueDeviceUpdate((Context) PushInboxHandler.instance.activityRef.get());
                if (a_2.U((Context) PushInboxHandler.instance.activityRef.get(), "SHARED_ATTRIBUTIONS_ENABLED", false)) {
                    Logger2.d("e", "Attributions checks complete");
                } else {
                    Logger2.d("e", "User Agent check complete");
                }
            }
        }
        catch(Exception e) {
        }
    }
}
