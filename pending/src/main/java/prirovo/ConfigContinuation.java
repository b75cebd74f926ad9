/*
 * Holds the locals that TrackAnalyticsUseCase.buildTrackingPayload keeps across a suspension. On
 * resume, invokeSuspend stores the value in result and calls buildTrackingPayload again on the
 * owner, passing false and this frame.
 */
package prirovo;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public JSONObject config;
    public JSONObject payload;
    public Object result;
    public int state;
    public TrackAnalyticsUseCase parser;
    public String name;
    public boolean valid;
    public JSONObject response;
    public final TrackAnalyticsUseCase owner;

    public ConfigContinuation(TrackAnalyticsUseCase trackAnalyticsUseCase, ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.owner = trackAnalyticsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of state as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildTrackingPayload(false, this);
    }
}
