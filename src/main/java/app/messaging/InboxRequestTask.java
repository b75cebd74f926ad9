/*
 * Posts one batch of impression items to /push/api/impressionsHit and settles the batch through
 * the owner's secondaryListener. execute only builds and enqueues the request; the outcome arrives
 * later through this task's own ResponseListener methods.
 */
package app.messaging;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.OkCallback;
import app.push.Logger2;
import app.url.FactoryExtensions;

/**
 * Sends a batch of impression items (BatchItemFactory's non-tag type) to the server. The task is
 * its own listener: a reply hands the items to the owner's secondaryListener as delivered, a
 * failure hands them back to it as pending, to go out with the next batch.
 */
public final class InboxRequestTask extends ContextTask implements ResponseListener {
    public final ConnectionManager owner;
    /**
     * Sent inside a JSONArray and later passed back to the owner as the same list the task was
     * built with.
     */
    public final List items;

    public InboxRequestTask(final ConnectionManager owner, final Context context, final List items) {
        super(context);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void execute() {
        final Context context = this.contextRef.get();
        // Without a context nothing is sent, and no listener call happens for these items.
        if (context == null) {
            return;
        }
        final OkCallback callback = new OkCallback(context, this);
        String endpoint = "/push/api/impressionsHit";
        String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

        try {
            OkHttpClient client;
            synchronized (PushApi.class) {
                PushApi.prepare(context);
                client = PushApi.client;
            }
            JSONObject data = EventFactory.base(context);
            // Each item becomes one element of the impressions array beside the base fields.
            data.put("impressions", new JSONArray(this.items));
            RequestBody body = EventFactory.toBody(data);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(callback);
            Logger2.debug("B", "Sent request to: " + url + " with impressions: " + this.items.size());
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            // A build failure is only logged; neither onResponse nor onFailure runs, so the items
            // are reported neither delivered nor pending.
            Logger2.debug("B", e.toString());
        }
    }

    @Override
    public void onResponse(final int statusCode, final String response) {
        // Any reply routed here counts as delivered; the status code and body are not read.
        this.owner.secondaryListener.onItems(this.items);
    }

    @Override
    public void onFailure(final int statusCode, final String errorResponse, final Throwable error) {
        // With no onError override, ResponseListener's default sends HTTP errors and network
        // failures alike to this method; errorResponse is null on a network failure.
        Logger2.debug("ConnectionManager", "Impressions not sent: " + errorResponse);
        this.owner.secondaryListener.addPending(this.items);
    }
}
