/*
 * Handles two kinds of responses, chosen by mode. Mode 0 takes an inbox fetch result: it saves the
 * max_age and base_url settings and posts an InboxMessage with the html, or with null, on
 * EventBus. Other modes take a redeem result and post a RedeemRunnable to the main looper, which
 * reports success or the status code to the in-app WebView. The constructor does not set
 * contextRef, so it must be assigned before a response arrives.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.InboxMessage;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.url.FactoryExtensions;
import app.push.EventBus;
import app.push.Logger2;
import io.sentry.config.a_2;

public final class InboxRedeemHandler implements ResponseListener {
    public WeakReference contextRef;
    public final int mode;

    public InboxRedeemHandler(int type) {
        this.mode = type;
    }


    @Override
    public final void onResponse(int statusCode, String response) {
        switch (this.mode) {
            case 0: {
                Context context = (Context) this.contextRef.get();
                FactoryExtensions.logWithPrefix("Caught response: ", response, "InboxResponseHandler");
                // With no context or an empty body nothing is posted at all, unlike onError, which
                // always posts.
                if (context != null && !TextUtils.isEmpty(response)) {
                    String html = "";

                    try {
                        JSONObject json = new JSONObject(response);
                        // Only a positive max_age is saved; a missing key yields -1 and is
                        // skipped.
                        long maxAge = json.optLong("max_age", -1L);
                        if (maxAge > 0L && a_2.l(context)) {
                            SharedPreferences.Editor editor = a_2.S(context).edit();
                            editor.putLong("SHARED_INBOX_INVALIDATION_INTERVAL", maxAge);
                            editor.apply();
                        }

                        String baseUrl = json.optString("base_url", null);
                        if (!TextUtils.isEmpty(baseUrl) && a_2.l(context)) {
                            SharedPreferences.Editor editor = a_2.S(context).edit();
                            editor.putString("SHARED_INBOX_URL", baseUrl);
                            editor.apply();
                        }

                        html = json.optString("html", "");
                    } catch (JSONException | NullPointerException e) {
                        Logger2.logException(e, "d");
                    }

                    if (!TextUtils.isEmpty(html)) {
                        EventBus.getInstance().post(new InboxMessage(html));
                    } else {
                        EventBus.getInstance().post(new InboxMessage(null));
                    }
                }

                return;
            }
            default: {

                Context context = (Context) this.contextRef.get();
                // The main looper is used because RedeemRunnable drives a WebView, which must be
                // used on the UI thread. Any status code that reaches onResponse counts as
                // success.
                if (context != null) {
                    (new Handler(context.getMainLooper())).post(new RedeemRunnable(true, statusCode));
                }

            }
        }
    }


    @Override
    public final void onError(int statusCode, String message, Throwable throwable) {
        switch (this.mode) {
            case 0: {
                Logger2.d("InboxResponseHandler", "Failed to retrieve inbox: ");
                EventBus.getInstance().post(new InboxMessage(null));
                return;
            }
            default: {
                FactoryExtensions.logWithPrefix("Failed to redeem campaign: ", message, "RedeemResponseHandler");
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    (new Handler(context.getMainLooper())).post(new RedeemRunnable(false, statusCode));
                }

            }
        }
    }
}
