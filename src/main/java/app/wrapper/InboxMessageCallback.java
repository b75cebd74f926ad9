package app.wrapper;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.CompletableDeferred;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.messaging.ResponseListener;
import app.push.Logger2;
import inbox.InboxResultHolder;
import push.inbox.InboxMessage;

/**
 * Push SDK callbacks chosen by kind: 4 takes the inbox list reply and completes the facade's
 * waiting inbox request (InboxResultHolder) with its items; 5 hears the result of adding the
 * server's geofences.
 */
public final class InboxMessageCallback implements ResponseListener, OnCompleteListener<Void> {

    public final Object owner;
    public final int kind;
    public WeakReference contextRef;

    /** Kind 28: the camera's characteristics that CameraInfo2 reads through it (the owner). */
    public final Object target;

    public InboxMessageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.target = owner;
    }

    /**
     * Kind 4: {"messages":[{id, title, text, icon, url, deeplink, data, read, clicked, timestamp}]}.
     * The waiting request gets the items as an InboxMessage array; an unreadable reply fails it.
     */
    @Override
    public void onResponse(int statusCode, String response) {
        if (kind != 4) return;
        CompletableDeferred pending = InboxResultHolder.pendingRequest;
        if (pending == null) return;
        try {
            JSONArray array = new JSONObject(response).optJSONArray("messages");
            int size = array == null ? 0 : array.length();
            InboxMessage[] messages = new InboxMessage[size];
            for (int i = 0; i < size; i++) {
                messages[i] = parseItem(array.getJSONObject(i));
            }
            InboxResultHolder.pendingRequest = null;
            pending.complete(messages);
        } catch (JSONException | NullPointerException e) {
            Logger2.d("InboxMessageCallback", e.toString());
            InboxResultHolder.pendingRequest = null;
            pending.completeExceptionally(new IllegalStateException("Could not read the inbox: " + e.getMessage()));
        }
    }

    @Override
    public void onError(int statusCode, String message, Throwable error) {
        if (kind != 4) return;
        CompletableDeferred pending = InboxResultHolder.pendingRequest;
        if (pending == null) return;
        InboxResultHolder.pendingRequest = null;
        pending.completeExceptionally(new IllegalStateException("Inbox request failed with status " + statusCode));
    }

    private static InboxMessage parseItem(JSONObject item) {
        Map<String, String> data = new HashMap<>();
        JSONObject json = item.optJSONObject("data");
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                data.put(key, json.optString(key));
            }
        }
        return new InboxMessage(
                item.optString("id", null),
                item.optString("title", null),
                item.optString("text", null),
                item.optString("icon", null),
                item.optString("url", null),
                item.optString("deeplink", null),
                data,
                item.optBoolean("read", false),
                item.optBoolean("clicked", false),
                item.optLong("timestamp", 0L));
    }

    /**
     * Kind 5: the geofences were added, or could not be.
     */
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Logger2.d("LocationsResponseHandler", "Geofences added");
        } else {
            Exception e = task.getException();
            Logger2.d("LocationsResponseHandler", "Geofences not added: " + (e == null ? "" : e.toString()));
        }
    }
}
