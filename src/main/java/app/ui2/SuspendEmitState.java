/*
 * Continuation for a suspended FlowCollectorAdapter.emit call, storing the resumed result and a
 * state word between suspensions.
 */
package app.ui2;

import app.geolocation.FlowCollectorAdapter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendEmitState extends ContinuationImpl {
    public final FlowCollectorAdapter this$0;
    public int state;
    public Object result;

    public SuspendEmitState(FlowCollectorAdapter suspendEmitStateAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendEmitStateAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the delivered value first. Setting the sign bit next turns any state, such as 1,
        // into a negative number.
        this.result = result;
        // Mark the call as resuming before re-entering emit.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
