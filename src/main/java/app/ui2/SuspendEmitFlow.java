/*
 * Holds the suspended state of a FlowCollectorAdapter.emit call so the coroutine can resume it
 * later.
 */
package app.ui2;

import app.geolocation.FlowCollectorAdapter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendEmitFlow extends ContinuationImpl {
    public final FlowCollectorAdapter this$0;
    public int state;
    public Object result;

    public SuspendEmitFlow(FlowCollectorAdapter emitFlowAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = emitFlowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as resuming before re-entering emit.
        this.state |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object as the continuation, returning whatever
        // emit returns.
        return this.this$0.emit(null, this);
    }
}
