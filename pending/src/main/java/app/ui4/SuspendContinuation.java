/*
 * Holds the suspended state for Suspensions.await. Resuming stores the result, sets the sign bit
 * of label, and calls Suspensions.await(null, this) again; owner stays null until a caller assigns
 * it.
 */
package app.ui4;

import app.core2.Suspensions;

import app.pointer.PointerInputProcessor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public PointerInputProcessor owner;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return Suspensions.await(null, this);
    }

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
