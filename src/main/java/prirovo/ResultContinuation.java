/*
 * Keeps the resumed value in result and a progress marker in state. On resume, invokeSuspend
 * stores the value, sets the top bit of state with Integer.MIN_VALUE and hands this frame back to
 * getLoginStatus on the same parser.
 */
package prirovo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for TrackAnalyticsUseCase.getLoginStatus.
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TrackAnalyticsUseCase parser;

    public ResultContinuation(TrackAnalyticsUseCase trackAnalyticsUseCase, ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.parser = trackAnalyticsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.parser.getLoginStatus(this);
    }
}
