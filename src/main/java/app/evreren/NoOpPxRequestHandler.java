/*
 * Implements PxRequestHandler with fixed answers: the token is always empty, header requests get
 * an empty map and failed requests get PassThrough, and the last two each log an event first.
 */
package app.evreren;

import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import ioc.CoreIoC;
import ioc.ServiceRegistry;
import pxapi.ChallengeResult;
import kotlin.collections.MapsKt;

/** EvreRen handler that only logs the calls it receives. */
public final class NoOpPxRequestHandler implements PxRequestHandler {
    public final LogEventUseCase analytics;

    public NoOpPxRequestHandler() {
        // The CoreIoC is fetched from ServiceRegistry once, at construction.
        CoreIoC coreIoC = ServiceRegistry.getInstance();
        this.analytics = new LogEventUseCase(coreIoC);
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public Object handleFailedRequest(
            int statusCode, String responseBody, Continuation $completion) {
        // The outcome is reported as NonPxError, and responseBody is logged as received.
        Map properties =
                MapsKt.mapOf(new Pair<>("responseBody", responseBody), new Pair<>("result", "NonPxError"));
        this.analytics.log("NoOpPx_handle-failed-request", properties);
        // This is returned without suspending, so the continuation is never resumed here.
        return ChallengeResult.PassThrough.INSTANCE;
    }

    @Override
    public Map<String, String> fetchHeaders(String url) {
        Map properties;
        properties = MapsKt.mapOf(new Pair<>("url", url));
        this.analytics.log("NoOpPx_get-request-headers", properties);
        return MapsKt.emptyMap();
    }
}
