package app.media;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.ChatSessionHolder;
import app.messaging.ResponseListener;
import app.push.Logger2;

/**
 * Push API response listeners chosen by kind. Kind 1 takes the reply to a user update: a reply
 * whose "code" is 200 completes the update's holder, any other reply or a failed request fails it.
 */
public final class DynamicRangeSpec implements ResponseListener {

    public final int kind;
    public ChatSessionHolder sessionHolder;

    public DynamicRangeSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(int statusCode, String response) {
        if (kind != 1 || sessionHolder == null) return;
        int code = -1;
        try {
            code = new JSONObject(response).optInt("code", -1);
        } catch (JSONException | NullPointerException e) {
            Logger2.d("DynamicRangeSpec", e.toString());
        }
        if (code == 200) {
            sessionHolder.complete();
        } else {
            sessionHolder.fail(response);
        }
    }

    @Override
    public void onError(int statusCode, String message, Throwable error) {
        if (kind != 1 || sessionHolder == null) return;
        sessionHolder.fail(error != null ? error.toString() : message);
    }
}
