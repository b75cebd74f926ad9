/*
 * Requests the inbox state for this device in one asynchronous POST. execute() gets the context
 * back, creates an InboxRedeemHandler holding it weakly to take the reply through an OkCallback,
 * prepares PushApi under its class lock, then posts the EventFactory body to the inboxMobile
 * endpoint. A collected context sends nothing, and build failures are only logged.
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

public final class InboxMobileTask extends ContextTask {

    public InboxMobileTask(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        final InboxRedeemHandler redeemHandler = new InboxRedeemHandler(0);
        // The handler gets the context weakly, so a pending reply does not keep the context alive.
        redeemHandler.contextRef = new WeakReference<>(context);
        final OkCallback callback = new OkCallback(context, redeemHandler);
        OkHttpClient client = PushApi.client;
        String endpoint = "/push/api/inboxMobile";
        String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

        try {
            synchronized (PushApi.class) {
                PushApi.prepare(context);
                client = PushApi.client;
            }
            // The body depends only on the context; the task carries no other input.
            RequestBody body = EventFactory.buildInboxMobile(context);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(callback);
            Logger2.debug("B", "Sent request to: " + url);

        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            // Covers JSON, encoding and null-pointer failures; the handler is not called.
            Logger2.debug("B", e.toString());
        }
    }
}
