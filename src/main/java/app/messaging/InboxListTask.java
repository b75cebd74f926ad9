/*
 * Asks the server for one page of inbox messages. The caller sets from and count on the task, then
 * execute() gets the context back, builds an InboxMessageCallback that holds the context weakly,
 * prepares PushApi under its class lock, and enqueues a POST whose body EventFactory builds from
 * the context and the page bounds. A collected context sends nothing. Build failures of the listed
 * kinds are only logged.
 */
package app.messaging;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

import app.dispatch3.OkCallback;
import app.push.Logger2;
import app.url.FactoryExtensions;
import app.wrapper.InboxMessageCallback;

public final class InboxListTask extends ContextTask {

    /**
     * Neither field is set by the constructor, so both are 0 unless the caller assigns them before
     * execute.
     */
    public int from;
    public int count;

    public InboxListTask(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        final InboxMessageCallback messageCallback = new InboxMessageCallback((byte) 0, 4);
        // The reply handler also holds the context only weakly, so a pending reply does not keep
        // it alive.
        messageCallback.contextRef = new WeakReference<>(context);
        final OkCallback callback = new OkCallback(context, messageCallback);
        OkHttpClient client = PushApi.client;
        String endpoint = "/push/api/inboxMessageList";
        String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

        try {
            int from = this.from;
            // The page bounds are copied into locals before the request is built, so the body uses
            // the values as they were when execute started.
            int count = this.count;
            synchronized (PushApi.class) {
                PushApi.prepare(context);
                client = PushApi.client;
            }
            RequestBody body = EventFactory.buildInboxMessageList(context, from, count);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(callback);
            Logger2.debug("B", "Sent request to: " + url);

        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            // Nothing is retried, and the callback is not told about the failure.
            Logger2.debug("B", e.toString());
        }
    }
}
