package app.evreren;

import java.util.Map;

import kotlin.coroutines.Continuation;
import pxapi.ChallengeResult;

public interface PxRequestHandler {
    String getToken();
    /**
     * Takes a continuation, so an implementation may finish through $completion.
     */
    Object handleFailedRequest(
    int statusCode,
    String responseBody,
    Continuation<? super ChallengeResult> $completion
    );
    Map<String, String> fetchHeaders(String url);
}
