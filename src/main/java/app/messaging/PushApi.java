package app.messaging;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.beacon.BeaconIdentity;
import app.dispatch3.OkCallback;
import app.push.Logger2;
import app.url.FactoryExtensions;
import io.sentry.config.a_2;

/**
 * The push SDK's HTTP client and the requests that the tasks do not build themselves (device
 * registration, device updates, location and beacon hits). Requests go to the server URL saved in
 * the push settings ("server_url").
 */
public final class PushApi {

    private static final String TAG = "PushApi";

    /**
     * Built by prepare on first use; every request of the SDK goes through it.
     */
    public static OkHttpClient client;

    /**
     * The public keys (base64 SHA-256 of the server's certificate keys) that the client pins; none
     * means no pinning.
     */
    public static Set<String> publicKeys = new HashSet<>();

    private PushApi() {
    }

    /**
     * Keeps the pins for the next client; a client already built is dropped so that the next
     * request uses them.
     */
    public static synchronized void setCategories(Set keys) {
        Set<String> pins = new HashSet<>();
        if (keys != null) {
            for (Object key : keys) {
                if (key != null) pins.add(key.toString());
            }
        }
        publicKeys = pins;
        client = null;
    }

    /**
     * Builds the client once: it sends the device's user agent and pins the server's keys when
     * some are saved.
     */
    public static synchronized void prepare(Context context) {
        if (client != null) return;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String userAgent = System.getProperty("http.agent");
        if (userAgent != null && !userAgent.isEmpty()) {
            builder.addInterceptor(new UserAgentInterceptor(userAgent));
        }
        String host = Uri.parse(a_2.Q(context)).getHost();
        if (host != null && !publicKeys.isEmpty()) {
            CertificatePinner.Builder pinner = new CertificatePinner.Builder();
            for (String key : publicKeys) {
                pinner.add(host, key.startsWith("sha256/") ? key : "sha256/" + key);
            }
            builder.certificatePinner(pinner.build());
        }
        client = builder.build();
    }

    /**
     * The server URL with the endpoint appended.
     */
    public static String url(Context context, String endpoint) {
        return FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);
    }

    public static void post(Context context, String endpoint, RequestBody body, OkCallback callback) {
        OkHttpClient http;
        synchronized (PushApi.class) {
            prepare(context);
            http = client;
        }
        String url = url(context, endpoint);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        http.newCall(request).enqueue(callback);
        Logger2.debug(TAG, "Sent request to: " + url);
    }

    /**
     * Registers the device; the response (code, id, key, domain) goes to the callback's listener.
     */
    public static void registerOnServer(Context context, OkCallback callback) {
        try {
            post(context, "/push/api/deviceCreate", EventFactory.buildDeviceUpdate(context, null), callback);
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
            Logger2.debug(TAG, e.toString());
        }
    }

    public static void sendRegistration(Context context, OkCallback callback) {
        registerOnServer(context, callback);
    }

    /**
     * Sends the device's metadata as a device update.
     */
    public static void sendBatch(Context context, OkCallback callback, Map<String, Object> metaData) {
        try {
            post(context, "/push/api/deviceUpdate", EventFactory.buildDeviceUpdate(context, metaData), callback);
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
            Logger2.debug(TAG, e.toString());
        }
    }

    public static void sendLocationHit(Context context, OkCallback callback, String regionId, Location location) throws JSONException, UnsupportedEncodingException {
        post(context, "/push/api/locationHit", EventFactory.buildLocationHit(context, regionId, location), callback);
    }

    public static void sendLocationExit(Context context, OkCallback callback, String regionId, Location location) throws JSONException, UnsupportedEncodingException {
        post(context, "/push/api/locationExit", EventFactory.buildLocationExit(context, regionId, location), callback);
    }

    /**
     * The hit is stamped with the time it was seen (timestamp, in ms), not the time it is sent.
     */
    public static void sendBeaconHit(Context context, OkCallback callback, BeaconIdentity beacon, long timestamp) throws JSONException, UnsupportedEncodingException {
        post(context, "/push/api/beaconHit", beaconBody(context, beacon, "iBeaconHit", timestamp), callback);
    }

    public static void sendBeaconExit(Context context, OkCallback callback, BeaconIdentity beacon, long timestamp) throws JSONException, UnsupportedEncodingException {
        post(context, "/push/api/beaconExit", beaconBody(context, beacon, "iBeaconExit", timestamp), callback);
    }

    private static RequestBody beaconBody(Context context, BeaconIdentity beacon, String event, long timestamp) throws JSONException, UnsupportedEncodingException {
        JSONObject body = EventFactory.base(context);
        body.put("uuid", beacon.uuid);
        if (beacon.major != null) body.put("major", beacon.major);
        if (beacon.minor != null) body.put("minor", beacon.minor);
        body.put("event", event);
        body.put("timestamp", timestamp / 1000);
        return EventFactory.toBody(body);
    }
}
