/*
 * Posts one of four update requests and, for tags, also acts as the reply listener. The
 * constructor sets kind and gives the three Object fields a meaning per kind: 0 is a custom event
 * with a map, 1 an event with string data, 2 a tag list, 3 a user update. execute() switches on
 * kind, gets the context back, calls PushApi.prepare under the PushApi class lock, builds the body
 * with EventFactory and enqueues a POST. For kind 3 with nothing to send, the owning
 * ConnectionManager's busy flag is cleared and its update queue resumed. onError and onFailure
 * assume kind 2, the only kind that registers this task as the listener.
 */
package app.messaging;

import android.content.Context;
import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.ChatSessionHolder;
import app.dispatch3.OkCallback;
import app.media.DynamicRangeSpec;
import app.push.Logger2;
import app.task.ActionRunnable;
import app.url.FactoryExtensions;

public final class EventUpdateTask extends ContextTask implements ResponseListener {
    /**
     * Kind 3: ChatSessionHolder; kind 0: event key; kind 1: title; kind 2: Boolean starting FALSE
     * that the error callbacks set to TRUE.
     */
    public Object extra;
    /**
     * Kind 0: the literal "custom"; kind 1: event type; kind 2: tag list; kind 3: JSONObject of
     * user data.
     */
    public final Object value;
    /**
     * Kinds 2 and 3: the owning ConnectionManager; kind 0: the string map; kind 1: the string
     * data.
     */
    public final Object payload;
    public final int kind;

    public EventUpdateTask(final ConnectionManager owner, final Context context, final JSONObject data, final ChatSessionHolder holder) {
        super(context);
        this.kind = 3;
        this.payload = owner;
        this.value = data;
        this.extra = holder;
    }

    /**
     * The event type is fixed to "custom"; only the key and map come from the caller.
     */
    public EventUpdateTask(final Context context, final String eventKey, final HashMap<String, String> data) {
        super(context);
        this.kind = 0;
        this.value = "custom";
        this.extra = eventKey;
        this.payload = data;
    }

    public EventUpdateTask(final Context context, final String eventType, final String title, final String data) {
        super(context);
        this.kind = 1;
        this.value = eventType;
        this.extra = title;
        this.payload = data;
    }

    /**
     * Only this kind makes the task its own reply listener, so it is the only one that can reach
     * onError or onFailure.
     */
    public EventUpdateTask(final ConnectionManager owner, final Context context, final List<String> tags) {
        super(context);
        this.kind = 2;
        this.payload = owner;
        this.extra = Boolean.FALSE;
        this.value = tags;
    }

    @Override
    public void execute() {
        final Context context;
        // Kind 3 has no case of its own; it goes to default, as would any other value.
        switch (kind) {
            case 0:
                context = this.contextRef.get();
                if (context != null) {
                    final OkCallback callback = new OkCallback(context, new PushMessageHandler(context));
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/eventHit";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        // A wrong type in any of the three fields shows up here as a
                        // ClassCastException, which the catch below does not handle.
                        RequestBody body = EventFactory.buildEventHit(context, (String) this.value, (String) this.extra, (HashMap<String, String>) this.payload);
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(callback);
                        // For kind 0 the title logged is the event key, since extra holds the key
                        // in that kind.
                        Logger2.debug("B", "Sent request to: " + url + " with title: " + (String) this.extra);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                }
                break;
            case 1:
                context = this.contextRef.get();
                if (context != null) {
                    final OkCallback callback = new OkCallback(context, new PushMessageHandler(context));
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/eventHit";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        // Same endpoint as kind 0; only the body builder differs, taking the data
                        // as one string instead of a map.
                        RequestBody body = EventFactory.buildEventHitString(context, (String) this.value, (String) this.extra, (String) this.payload);
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(callback);
                        Logger2.debug("B", "Sent request to: " + url + " with title: " + (String) this.extra);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }

                }
                break;
            case 2:
                context = this.contextRef.get();
                if (context != null) {
                    // new Handler() binds to the Looper of the calling thread, so kind 2 has to
                    // execute on a thread that has one.
                    final Handler handler = new Handler();
                    final ActionRunnable actionRunnable = new ActionRunnable(this, 11);
                    // The runnable, built from this task and 11, is posted for 30,000 ms later
                    // whether or not the request below succeeds.
                    handler.postDelayed(actionRunnable, 30 * 1000L);
                    // Passing this task makes the reply arrive in onError and onFailure below.
                    final OkCallback callback = new OkCallback(context, this);
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/tagsHit";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        RequestBody body = EventFactory.buildTags(context, (List<String>) this.value);
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(callback);
                        Logger2.debug("B", "Sent request to: " + url + " with tag: " + this.value);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }

                }
                break;
            default:
                // data is read before the context check; a null JSONObject leads to the else
                // branch just as a collected context does.
                final JSONObject data = (JSONObject) this.value;
                context = this.contextRef.get();
                if (context != null && data != null) {
                    // The session holder from extra goes on the reply handler, so the user update
                    // reply reaches it.
                    final DynamicRangeSpec updateHandler = new DynamicRangeSpec(1);
                    updateHandler.sessionHolder = (ChatSessionHolder) extra;
                    final OkCallback callback = new OkCallback(context, updateHandler);
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/userUpdate";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        RequestBody body = EventFactory.buildUserUpdate(context, data);
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(callback);
                        Logger2.debug("B", "Sent request to: " + url + " with data : " + data);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                } else {
                    // Clearing busy before processUpdateQueue matters: the queue is resumed only
                    // once the owner is marked free again.
                    final ConnectionManager owner = (ConnectionManager) this.payload;
                    //if blank then make it as not busy.
                    owner.busy = false;
                    owner.processUpdateQueue();
                }
                break;
        }
    }

    @Override
    public void onError(final int responseCode, final String errorMessage) {
        Logger2.debug("ConnectionManager", errorMessage);
        ImageWrapper.inProgress = false;
        // Marks that the tag request failed; extra starts as FALSE for kind 2.
        this.extra = Boolean.TRUE;
    }

    @Override
    public void onFailure(final int statusCode, final String errorResponse, final Throwable error) {
        ((ConnectionManager) this.payload).primaryListener.addPending((List<String>) this.value);
        ImageWrapper.inProgress = false;
        this.extra = Boolean.TRUE;
    }
}
