/*
 * Runs one of three device sync requests, picked by mode: 0 fetches device config, 1 fetches the
 * in-app message queue, and any other value uploads device metadata in a batch. Each is tied to an
 * owning ConnectionManager: when the request is not sent, because the context is gone or there is
 * no metadata, the task clears the owner's busy flag and calls processUpdateQueue so queued work
 * can go on. When a request is sent, this task leaves busy set. Modes 0 and 1 call PushApi.prepare
 * under its class lock and then enqueue a POST; the metadata upload goes through PushApi.sendBatch
 * with a retrying reply handler.
 */
package app.messaging;

import android.content.Context;
import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.OkCallback;
import app.json.JsonParser2;
import app.push.EventBuffer;
import app.push.Logger2;
import app.support.AppHelpers;
import app.timing.TimedTask;
import app.url.FactoryExtensions;

/**
 * Used internally to create tasks that calls the API.
 */
public final class SyncTask extends ContextTask {

    /**
     * Its busy flag and update queue are touched only on the paths that send nothing.
     */
    public final ConnectionManager owner;
    public final int mode;

    /**
     * Construct the Task.
     *
     * @param context the context.
     * @param mode    the task mode.
     */
    public SyncTask(final ConnectionManager owner, final Context context, final int mode) {
        super(context);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void execute() {
        final Context context;
        switch (mode) {
            case 0:
                context = contextRef.get();
                if (context != null) {
                    final OkCallback callback = new OkCallback(context, new JsonParser2(7));
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/deviceConfig";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        // The device config body is built on top of a new, empty JSONObject.
                        RequestBody body = EventFactory.buildDeviceConfig(context, new JSONObject());
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(callback);
                        Logger2.debug("B", "Sent request to: " + url);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                } else {
                    // The config fetch is skipped, so the owner is freed here and its next queued
                    // update can run.
                    owner.busy = false;
                    owner.processUpdateQueue();
                }
                break;
            case 1:
                context = contextRef.get();
                if (context != null) {
                    final MessageResponseHandler responseHandler = new MessageResponseHandler();
                    // The reply handler gets the context weakly, like the task itself.
                    responseHandler.contextRef = new WeakReference<>(context);
                    final OkCallback callback = new OkCallback(context, responseHandler);
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/inappQueue";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        RequestBody body = EventFactory.buildInappQueue(context);
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(callback);
                        Logger2.debug("B", "Sent request to: " + url);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                } else {
                    owner.busy = false;
                    owner.processUpdateQueue();
                }
                break;
            default:
                context = contextRef.get();
                // collectDeviceMetadata is called here for the check and once more below for the
                // data, so the map sent comes from the second call.
                if (context != null && !AppHelpers.collectDeviceMetadata(context).isEmpty()) {
                    final HashMap metaData = AppHelpers.collectDeviceMetadata(context);
                    final DeviceUpdateHandler updateHandler = new DeviceUpdateHandler();
                    // 300000 ms is five minutes; together with the retry count starting at 0 and a
                    // maximum of 5, it is stored on the reply handler, which uses it when the
                    // batch fails.
                    final Long retryDelay = 300000L;
                    updateHandler.contextRef = new WeakReference<>(context);
                    updateHandler.retryCount = 0;
                    updateHandler.retryHandler = new Handler();
                    updateHandler.baseDelayMs = retryDelay;
                    updateHandler.maxRetries = 5;
                    updateHandler.deviceUpdater = new EventBuffer();
                    updateHandler.responseParams = metaData;
                    // The retry task is built with the same metadata map, so a retry sends the
                    // same values as the first attempt.
                    updateHandler.retryTask = new TimedTask(updateHandler, 13, metaData, false);
                    final OkCallback callback = new OkCallback(context, updateHandler);
                    // Checked again because the map from the second call may differ from the one
                    // checked above; an empty one frees the owner and sends nothing.
                    if (metaData.isEmpty()) {
                        owner.busy = false;
                        owner.processUpdateQueue();
                    } else {
                        PushApi.sendBatch(context, callback, metaData);
                    }
                } else {
                    // Reached when the context is gone or the first metadata call returned an
                    // empty map.
                    owner.busy = false;
                    owner.processUpdateQueue();
                }
                break;
        }
    }
}
