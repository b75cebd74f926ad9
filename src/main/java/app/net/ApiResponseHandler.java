package app.net;

import app.messaging.ResponseListener;

/**
 * A push API listener that takes a reply as succeeded or failed: a successful reply goes to
 * onRequestSucceeded, every failure to onRequestFailed.
 */
public abstract class ApiResponseHandler implements ResponseListener {

    public abstract void onRequestSucceeded(int statusCode, String response);

    public abstract void onRequestFailed(int statusCode, String data, Throwable throwable);

    @Override
    public void onResponse(int statusCode, String response) {
        onRequestSucceeded(statusCode, response);
    }

    @Override
    public void onError(int statusCode, String message, Throwable error) {
        onRequestFailed(statusCode, message, error);
    }
}
