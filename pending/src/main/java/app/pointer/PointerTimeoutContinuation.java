/*
 * Holds the suspended state of PointerInputProcessor.awaitPointerTimeout. Resuming stores the
 * result, sets the sign bit of label with Integer.MIN_VALUE, and calls awaitPointerTimeout again
 * with this continuation.
 */
package app.pointer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerTimeoutContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    final PointerInputProcessor processor;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.processor.awaitPointerTimeout(0L, null, this);
    }

    public PointerTimeoutContinuation(PointerInputProcessor processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;
    }
}
