/*
 * Assembles the JSON bodies of the push requests: base supplies the shared fields, the private
 * helpers action, location and beacon add the fields several requests share, and each public
 * builder adds its own keys and ends in toBody. The builders keep no state; senders such as
 * ActionRequest and InboxRequestTask call base and toBody directly to add keys the builders lack.
 */
package app.messaging;

import android.content.Context;
import android.location.Location;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.beacon.BeaconIdentity;
import io.sentry.config.a_2;

/**
 * Builds the JSON bodies of the push API requests. Every body carries the app key, the device id
 * that registration gave and the current time in seconds; each builder adds the fields of its
 * request.
 */
public final class EventFactory {

    /**
     * The media type toBody attaches; the bytes it is given are already UTF-8, matching the
     * declared charset.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private EventFactory() {
    }

    /**
     * The fields every request carries.
     */
    public static JSONObject base(Context context) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("appkey", a_2.Y(context, "server_app_key", ""));
        body.put("id", a_2.P(context));
        // Whole seconds, truncated: 12999 ms becomes 12.
        body.put("timestamp", System.currentTimeMillis() / 1000);
        String userId = a_2.D(context);
        // An empty user id leaves the key out instead of sending an empty value.
        if (!userId.isEmpty()) {
            body.put("user_id", userId);
        }
        return body;
    }

    public static RequestBody toBody(JSONObject body) throws UnsupportedEncodingException {
        // The string is encoded here, so OkHttp sends these exact bytes; the declared
        // UnsupportedEncodingException comes from getBytes(String) and is why every builder
        // carries it.
        return RequestBody.create(body.toString().getBytes("UTF-8"), JSON);
    }

    /**
     * Optional values left null are omitted, and status goes out under the key "open": status 1
     * with count and index null gives the base fields plus key, action when given, and open 1.
     */
    private static JSONObject action(Context context, String messageKey, String actionKey, Integer status, Integer count, Integer index) throws JSONException {
        JSONObject body = base(context);
        body.put("key", messageKey);
        if (actionKey != null) body.put("action", actionKey);
        if (status != null) body.put("open", status);
        if (count != null) body.put("count", count);
        if (index != null) body.put("index", index);
        return body;
    }

    public static RequestBody buildActionHit(Context context, String messageKey, String actionKey, Integer status, Integer count, Integer index) throws JSONException, UnsupportedEncodingException {
        return toBody(action(context, messageKey, actionKey, status, count, index));
    }

    public static RequestBody buildActionHitInbox(Context context, String messageKey, String actionKey, Integer status, Integer count, Integer index) throws JSONException, UnsupportedEncodingException {
        JSONObject body = action(context, messageKey, actionKey, status, count, index);
        // The inbox flag is added after the shared action fields, the only difference from
        // buildActionHit.
        body.put("inbox", 1);
        return toBody(body);
    }

    public static RequestBody buildEventHit(Context context, String type, String key, HashMap<String, String> data) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("type", type);
        body.put("event", key);
        // value is always an object: a null map sends {}, and org.json's put drops an entry whose
        // value is null.
        JSONObject value = new JSONObject();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                value.put(entry.getKey(), entry.getValue());
            }
        }
        body.put("value", value);
        return toBody(body);
    }

    public static RequestBody buildEventHitString(Context context, String type, String key, String data) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("type", type);
        body.put("event", key);
        // Here value is the raw string, not parsed as JSON, so JSON text arrives as a string.
        body.put("value", data);
        return toBody(body);
    }

    public static RequestBody buildTags(Context context, List<String> tags) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("tags", new JSONArray(tags));
        return toBody(body);
    }

    public static RequestBody buildUserUpdate(Context context, JSONObject data) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        // The update is nested under "data", unlike device metadata, which buildDeviceUpdate
        // spreads at the top level.
        body.put("data", data);
        return toBody(body);
    }

    public static RequestBody buildDeviceConfig(Context context, JSONObject config) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("config", config);
        return toBody(body);
    }

    /**
     * The device's metadata, sent on registration and on each device update.
     */
    public static RequestBody buildDeviceUpdate(Context context, Map<String, Object> metaData) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        if (metaData != null) {
            // Metadata keys sit beside the base fields and replace any of the same name: metaData
            // {"timestamp": 5} sends 5 instead of the current seconds. Registration passes null,
            // which sends the base fields alone.
            for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
        }
        return toBody(body);
    }

    /**
     * The queue, inbox and badge requests carry only the base fields; the endpoint they are posted
     * to is what tells them apart.
     */
    public static RequestBody buildInappQueue(Context context) throws JSONException, UnsupportedEncodingException {
        return toBody(base(context));
    }

    public static RequestBody buildInboxMessageList(Context context, int from, int count) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        // from and count go out as offset and limit: from 20 and count 10 ask for ten items
        // starting at offset 20.
        body.put("offset", from);
        body.put("limit", count);
        return toBody(body);
    }

    public static RequestBody buildInboxMobile(Context context) throws JSONException, UnsupportedEncodingException {
        return toBody(base(context));
    }

    public static RequestBody buildInboxBadge(Context context) throws JSONException, UnsupportedEncodingException {
        return toBody(base(context));
    }

    private static JSONObject location(Context context, Location location) throws JSONException {
        JSONObject body = base(context);
        // A null location gives only the base fields; accuracy is Location's float in metres.
        if (location != null) {
            body.put("latitude", location.getLatitude());
            body.put("longitude", location.getLongitude());
            body.put("accuracy", location.getAccuracy());
        }
        return body;
    }

    public static RequestBody buildLocationsCheck(Context context, Location location) throws JSONException, UnsupportedEncodingException {
        return toBody(location(context, location));
    }

    public static RequestBody buildLocationHit(Context context, String regionId, Location location) throws JSONException, UnsupportedEncodingException {
        JSONObject body = location(context, location);
        body.put("location_id", regionId);
        body.put("event", "locationHit");
        return toBody(body);
    }

    public static RequestBody buildLocationExit(Context context, String regionId, Location location) throws JSONException, UnsupportedEncodingException {
        JSONObject body = location(context, location);
        body.put("location_id", regionId);
        body.put("event", "locationExit");
        return toBody(body);
    }

    private static JSONObject beacon(Context context, BeaconIdentity beacon, String event) throws JSONException {
        JSONObject body = base(context);
        // beacon must not be null; uuid is always put, while a null major or minor leaves its key
        // out. The timestamp stays the send time from base, unlike PushApi's beacon bodies, which
        // overwrite it with the sighting time.
        body.put("uuid", beacon.uuid);
        if (beacon.major != null) body.put("major", beacon.major);
        if (beacon.minor != null) body.put("minor", beacon.minor);
        body.put("event", event);
        return body;
    }

    public static RequestBody buildBeaconHit(Context context, BeaconIdentity beacon) throws JSONException, UnsupportedEncodingException {
        return toBody(beacon(context, beacon, "iBeaconHit"));
    }

    public static RequestBody buildBeaconExit(Context context, BeaconIdentity beacon) throws JSONException, UnsupportedEncodingException {
        return toBody(beacon(context, beacon, "iBeaconExit"));
    }
}
