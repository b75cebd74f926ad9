/*
 * Continuation holding a FlowCollectorAdapter. Every resume saves the result, then calls back into
 * emit with null and this continuation.
 */
package app.geolocation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationC extends ContinuationImpl {
    public final FlowCollectorAdapter outer;
    public Object result;
    public int label;

    public EmitContinuationC(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.outer = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label while keeping the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
