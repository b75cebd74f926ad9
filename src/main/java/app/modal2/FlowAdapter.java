/*
 * Flow that forwards a MutableStateFlow to a downstream collector through a FlowCollectorAdapter
 * whose variant depends on kind: 0 gives 9, 1 gives 10, 2 gives 11, and every other kind gives 12.
 * The adapter sits between the source and the downstream collector, so each value passes through
 * it first.
 */
package app.modal2;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.geolocation.FlowCollectorAdapter;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowAdapter implements Flow {

    // Selects which collector variant wraps the downstream collector
    public final int kind;

    public final MutableStateFlow source;

    public FlowAdapter(MutableStateFlow mutableStateFlow, int kind) {
        this.kind = kind;
        this.source = mutableStateFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.source.collect(new FlowCollectorAdapter(flowCollector, 9), continuation);
                // A state flow's collect does not complete normally; it either suspends or throws,
                // so the suspended marker is returned whatever the call gave back.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.source.collect(new FlowCollectorAdapter(flowCollector, 10), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.source.collect(new FlowCollectorAdapter(flowCollector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.source.collect(new FlowCollectorAdapter(flowCollector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
