/*
 * Sends one action report for an in-app message: execute picks the endpoint and callback from
 * type, adds the action id to the shared base fields and enqueues the request on the shared push
 * client, so the answer arrives later through the callback, not in execute.
 */
package app.messaging;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.OkCallback;
import app.di10.SdkHelper;
import app.push.Logger2;
import app.url.FactoryExtensions;

/**
 * Reports an in-app message's action to the server (PushInboxHandler queues it): type 0 tells that
 * the action was delivered, type 1 that its offer was redeemed. A redeem's result goes back to the
 * in-app page (InboxRedeemHandler's redeem mode); a delivery's reply is only logged.
 */
public final class ActionRequest extends ContextTask {
    public final String actionId;
    /**
     * 0 selects the delivery report; every other value, not only 1, takes the redeem branch.
     */
    public final int type;

    public ActionRequest(final Context context, final String actionId, final int type) {
        super(context);
        this.actionId = actionId;
        this.type = type;
    }

    @Override
    public void execute() {
        final Context context = this.contextRef.get();
        // With no context left, nothing is sent and no callback is built, so no callback ever runs
        // for this action.
        if (context == null) {
            return;
        }
        final OkCallback callback;
        final String endpoint;
        if (this.type == 0) {
            callback = new OkCallback(context, new SdkHelper());
            endpoint = "/push/api/actionDelivered";
        } else {
            final InboxRedeemHandler redeemHandler = new InboxRedeemHandler(1);
            redeemHandler.contextRef = new WeakReference<>(context);
            callback = new OkCallback(context, redeemHandler);
            endpoint = "/push/api/actionRedeem";
        }
        String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

        try {
            OkHttpClient client;
            // prepare and the read of client hold the same PushApi.class lock that setCategories
            // takes, so a pin change cannot null the client between building it and reading it.
            synchronized (PushApi.class) {
                PushApi.prepare(context);
                client = PushApi.client;
            }
            JSONObject data = EventFactory.base(context);
            data.put("action_id", this.actionId);
            RequestBody body = EventFactory.toBody(data);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(callback);
            Logger2.debug("B", "Sent request to: " + url + " with action: " + this.actionId);
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            // A body or encoding failure is only logged: the request is never enqueued, so neither
            // callback is told.
            Logger2.debug("B", e.toString());
        }
    }
}
