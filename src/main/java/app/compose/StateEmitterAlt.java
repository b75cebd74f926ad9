/*
 * Collector that stores every emitted item as the state's new value and completes immediately with
 * Unit.
 */
package app.compose;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class StateEmitterAlt implements FlowCollector {

    final CoroutineMutableState state;

    public StateEmitterAlt(CoroutineMutableState state) {
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        // Only a CoroutineStateHolder passes this cast; other implementations throw
        // ClassCastException.
        CoroutineStateHolder stateHolder = (CoroutineStateHolder)state;
        stateHolder.setValue(obj);
        return Unit.INSTANCE;
    }
}
