package app.pointer;

import app.theme.Job2;

import coroutines.Continuation2;
import coroutines.ContinuationBase;

public final class AwaitEventContinuation extends Continuation2 {
    public Job2 scope;

    public Object result;

    public int label;

    final PointerInputProcessor processor;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The top bit flags a resumed call; awaitPointerEvent is re-entered with placeholder
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.processor.awaitPointerEvent(0L, null, this);
    }

    public AwaitEventContinuation(PointerInputProcessor processor, ContinuationBase continuation) {
        super(continuation);
        this.processor = processor;
    }
}
