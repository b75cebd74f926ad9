/*
 * Reports a tap on a push action to the server as one asynchronous POST. The constructor only
 * stores the message key, action key, status, count, index and an inbox flag; execute() later gets
 * the context back from the weak reference, picks the inbox or plain action-hit endpoint by that
 * flag, asks EventFactory for the matching body, and enqueues the call on PushApi's shared OkHttp
 * client. The reply goes to an OkCallback built with a new SdkHelper. PushApi.prepare runs under
 * the PushApi class lock before the client is taken, so the call uses whatever client prepare has
 * set up.
 */
package app.messaging;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

import app.dispatch3.OkCallback;
import app.di10.SdkHelper;
import app.push.Logger2;
import app.url.FactoryExtensions;

/**
 * Used internally to create tasks that calls the API.
 */
public final class ActionHitTask extends ContextTask {
    public final String messageKey;
    public final String actionKey;
    /**
     * status, count and index are boxed Integers and may be null; they are passed unchanged to
     * EventFactory.
     */
    public final Integer status;
    public final Integer count;
    public final Integer index;
    public final boolean inboxAction;

    /**
     * Construct the Task.
     *
     * @param context    the context.
     * @param messageKey the message key.
     * @param actionKey  the action key.
     */
    public ActionHitTask(final Context context, final String messageKey, final String actionKey, final Integer status, final Integer count, final Integer index, final boolean inboxAction) {
        super(context);
        this.messageKey = messageKey;
        this.actionKey = actionKey;
        this.status = status;
        this.count = count;
        this.index = index;
        this.inboxAction = inboxAction;
    }

    @Override
    public void execute() {
        // The context may have been collected since the task was built; then nothing is sent,
        // logged or called back.
        final Context context = this.contextRef.get();
        if (context == null)
            return;
        final OkCallback callback = new OkCallback(context, new SdkHelper());

        OkHttpClient client = PushApi.client;
        String endpoint;
        // The same flag picks both the endpoint here and the body builder below, so the inbox body
        // goes only to the inbox endpoint.
        if (this.inboxAction) {
            endpoint = "/push/api/inboxMessageActionsHit";
        } else {
            endpoint = "/push/api/actionHit";
        }
        String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

        try {
            synchronized (PushApi.class) {
                PushApi.prepare(context);
                // The client read before the lock is replaced by the one read after prepare, so a
                // client that prepare has just created or swapped is the one used.
                client = PushApi.client;
            }
            final RequestBody body;

            if (this.inboxAction) {
                body = EventFactory.buildActionHitInbox(context, this.messageKey, this.actionKey, this.status, this.count, this.index);
            } else {
                body = EventFactory.buildActionHit(context, this.messageKey, this.actionKey, this.status, this.count, this.index);
            }

            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(callback);
            Logger2.debug("B", "Sent request to: " + url + " with data: " + messageKey);

        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            // JSON, encoding and null-pointer failures while building the request are only logged;
            // the task does not retry and the caller sees no error.
            Logger2.debug("B", e.toString());
        }
    }
}
