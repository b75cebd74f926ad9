package app.compose;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * A holder class which wraps a mutable state and coroutine context.
 */
public final class CoroutineStateHolder implements CoroutineMutableState {
    @NotNull
    private final CoroutineContext coroutineContext;
    private final MutableState<Object> state;

    public CoroutineStateHolder(MutableState state, CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
        this.state = state;
    }

    /**
     * Reads and writes go straight to the wrapped state; the context only answers
     * getCoroutineContext.
     */
    @Override
    public final void setValue(Object o) {
        state.setValue(o);
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    /** Destructuring hands on to the wrapped state, as the reads and writes do. */
    @Override
    public final Object component1() {
        return state.component1();
    }

    @Override
    public final kotlin.jvm.functions.Function1 component2() {
        return state.component2();
    }

    @NotNull
    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
