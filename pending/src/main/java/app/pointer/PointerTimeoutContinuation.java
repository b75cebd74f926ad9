package app.pointer;

import coroutines.Continuation2;
import coroutines.ContinuationBase;

public final class PointerTimeoutContinuation extends Continuation2 {
    public Object result;

    public int label;

    final PointerInputProcessor processor;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The top bit flags a resumed call; awaitPointerTimeout is re-entered with placeholder
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.processor.awaitPointerTimeout(0L, null, this);
    }

    public PointerTimeoutContinuation(PointerInputProcessor processor, ContinuationBase continuation) {
        super(continuation);
        this.processor = processor;
    }
}
