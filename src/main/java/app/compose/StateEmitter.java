/*
 * Flow collector that writes each emitted item into the state's value and returns Unit at once,
 * never suspending.
 */
package app.compose;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class StateEmitter implements FlowCollector {

    final CoroutineMutableState state;

    public StateEmitter(CoroutineMutableState state) {
        this.state = state;
    }

    @Override
    public final Object emit(Object object, @NotNull Continuation continuation) {
        // state must be a CoroutineStateHolder; any other CoroutineMutableState fails this cast.
        CoroutineStateHolder stateHolder = (CoroutineStateHolder)state;
        stateHolder.setValue(object);
        return Unit.INSTANCE;
    }
}
