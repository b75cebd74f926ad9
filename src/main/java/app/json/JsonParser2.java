package app.json;

import app.messaging.ResponseListener;
import app.url.FactoryExtensions;

/**
 * Push API listeners chosen by kind. Kind 7 takes the reply to a device config request
 * (SyncTask mode 0): it is given no context, so the reply, or the failure, is only logged.
 */
public final class JsonParser2 implements ResponseListener {

    public final int kind;

    public JsonParser2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(int statusCode, String response) {
        FactoryExtensions.logWithPrefix("Device config: ", response, "DeviceConfigResponseHandler");
    }

    @Override
    public void onError(int statusCode, String message, Throwable error) {
        FactoryExtensions.logWithPrefix("Device config failed: ", message, "DeviceConfigResponseHandler");
    }
}
