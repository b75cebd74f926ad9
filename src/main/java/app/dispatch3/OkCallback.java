package app.dispatch3;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.messaging.ResponseListener;
import app.push.Logger2;

/**
 * The OkHttp callback of every push API request: a 2xx reply goes to the listener's onResponse with
 * its status and body; an HTTP error (with its body) or a network failure (status 0, null body)
 * goes to handleFailure, which subclasses may override and which by default hands it to the
 * listener's onError.
 */
public class OkCallback implements Callback {

    /**
     * Set by the push client's interceptor when a request fails on the way out.
     */
    public static boolean networkErrorOccurred;

    public final WeakReference<Context> contextRef;
    public final ResponseListener listener;

    public OkCallback(Context context, ResponseListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger2.d("OkCallback", e.toString());
        handleFailure(0, null, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int statusCode = response.code();
        String body = null;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            body = responseBody.string();
        }
        response.close();
        if (response.isSuccessful()) {
            handleSuccess(statusCode, body);
        } else {
            handleFailure(statusCode, body, null);
        }
    }

    public void handleSuccess(int statusCode, String response) {
        if (listener != null) {
            listener.onResponse(statusCode, response);
        }
    }

    public void handleFailure(int statusCode, String response, IOException e) {
        if (listener != null) {
            listener.onError(statusCode, response, e);
        }
    }
}
