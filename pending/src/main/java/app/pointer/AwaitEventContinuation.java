/*
 * Holds the suspended state of PointerInputProcessor.awaitPointerEvent. Resuming stores the
 * result, sets the sign bit of label with Integer.MIN_VALUE, and calls awaitPointerEvent again
 * with this continuation.
 */
package app.pointer;

import app.theme.Job2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitEventContinuation extends ContinuationImpl {
    public Job2 scope;

    public Object result;

    public int label;

    final PointerInputProcessor processor;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.processor.awaitPointerEvent(0L, null, this);
    }

    public AwaitEventContinuation(PointerInputProcessor processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;
    }
}
