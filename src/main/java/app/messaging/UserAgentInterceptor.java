/*
 * OkHttp interceptor that sets the User-Agent header on each outgoing request to a fixed string,
 * replacing any existing value, and sets a shared network-error flag when the call fails.
 */
package app.messaging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.dispatch3.OkCallback;
import app.push.Logger2;

public final class UserAgentInterceptor implements Interceptor {

    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        super();
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            okhttp3.Request request = chain.request();
            okhttp3.Request newRequest = request.newBuilder()
                    .header("User-Agent", this.userAgent)
                    .build();
            return chain.proceed(newRequest);
        } catch (Exception e) {
            OkCallback.networkErrorOccurred = true;
            if (e instanceof IOException) {
                Logger2.d("z", e.toString());
                throw e;
            }
            throw new IOException(e);
        }
    }
}
