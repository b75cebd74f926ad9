package app.evreren;

import kotlin.coroutines.Continuation;

public interface PxRequestHandler {
    String getToken();
    /**
     * Takes a continuation, so an implementation may finish through $completion.
     */
    Object handleFailedRequest(
    int statusCode,
    String responseBody,
    Continuation $completion
    );
    Object fetchHeaders(String url);
}
