package app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.push.Logger2;
import ie.imobile.extremepush.api.model.LocationItem;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.MessageAction;
import ie.imobile.extremepush.api.model.ResponseMessage;
import io.sentry.config.a_2;

/**
 * The push SDK's helpers for server replies (messages, locations, error codes) and for its
 * notification channels.
 */
public final class ContextUtils {

    private static final String TAG = "ContextUtils";

    private ContextUtils() {
    }

    /**
     * The reply's "code", or -1 when the body is null, not JSON or has none.
     */
    public static int responseCode(String response) {
        if (response == null) return -1;
        try {
            return new JSONObject(response).optInt("code", -1);
        } catch (JSONException e) {
            return -1;
        }
    }

    /**
     * A reply whose code is a client error (400-499): the server refuses the request as it is,
     * so sending it again cannot succeed.
     */
    public static boolean isNonRetryableError(String response) {
        int code = responseCode(response);
        return code >= 400 && code < 500;
    }

    public static boolean isFatalError(String response) {
        return isNonRetryableError(response);
    }

    /**
     * The messages of a reply ({"code":..., "messages":[...]}); null when the reply can't be read
     * or the context is gone.
     */
    public static ResponseMessage parseResponseMessage(String response, WeakReference contextRef) {
        if (response == null || contextRef == null || contextRef.get() == null) return null;
        try {
            JSONObject json = new JSONObject(response);
            ResponseMessage result = new ResponseMessage();
            result.code = json.optInt("code", -1);
            JSONArray array = json.optJSONArray("messages");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) result.getMessages().add(parseMessage(item));
                }
            }
            return result;
        } catch (JSONException e) {
            Logger2.d(TAG, e.toString());
            return null;
        }
    }

    public static Message parseMessage(JSONObject json) {
        Message message = new Message();
        message.id = json.optString("id", null);
        message.type = json.optString("type", null);
        message.title = json.optString("title", null);
        message.text = json.optString("text", null);
        message.icon = json.optString("icon", null);
        message.picture = json.optString("picture", null);
        message.sound = json.optString("sound", null);
        message.url = json.optString("url", null);
        message.deeplink = json.optString("deeplink", null);
        message.inapp = json.optString("inapp", null);
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                message.data.put(key, data.optString(key));
            }
        }
        JSONArray actions = json.optJSONArray("actions");
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject item = actions.optJSONObject(i);
                if (item == null) continue;
                MessageAction action = new MessageAction();
                action.id = item.optString("id", null);
                action.title = item.optString("title", null);
                message.actions.add(action);
            }
        }
        return message;
    }

    /**
     * The locations of a locations reply ({"locations":[{id, latitude, longitude, radius}]}, or the
     * bare array); entries without an id are skipped, and an unreadable reply gives none.
     */
    public static ArrayList<LocationItem> parseLocations(Context context, String response) {
        ArrayList<LocationItem> items = new ArrayList<>();
        if (response == null) return items;
        try {
            String text = response.trim();
            JSONArray array = text.startsWith("[")
                    ? new JSONArray(text)
                    : new JSONObject(text).optJSONArray("locations");
            if (array == null) return items;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null || !item.has("id")) continue;
                items.add(new LocationItem(item.optString("id"), item.optDouble("latitude"),
                        item.optDouble("longitude"), (float) item.optDouble("radius")));
            }
        } catch (JSONException e) {
            Logger2.d(TAG, e.toString());
        }
        return items;
    }

    public static boolean channelExists(Context context, String channelId) {
        if (channelId == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.getNotificationChannel(channelId) != null;
    }

    public static boolean hasChannel(Context context, String channelId) {
        return channelExists(context, channelId);
    }

    /**
     * Creates the SDK's two channels, default and priority: the xp_ ones, which show a badge, when
     * notification dots are on, else the xp_nd_ ones. They are named by the saved channel name,
     * or the app's label.
     */
    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        String name = a_2.Y(context, "SHARED_NOTIFICATION_CHANNEL_NAME", null);
        if (name == null || name.isEmpty()) {
            ApplicationInfo info = context.getApplicationInfo();
            name = String.valueOf(context.getPackageManager().getApplicationLabel(info));
        }
        boolean dots = a_2.N(context);
        NotificationChannel defaultChannel = new NotificationChannel(
                dots ? "xp_default_channel" : "xp_nd_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationChannel priorityChannel = new NotificationChannel(
                dots ? "xp_priority_channel" : "xp_nd_priority_channel", name, NotificationManager.IMPORTANCE_HIGH);
        defaultChannel.setShowBadge(dots);
        priorityChannel.setShowBadge(dots);
        manager.createNotificationChannel(defaultChannel);
        manager.createNotificationChannel(priorityChannel);
    }
}
