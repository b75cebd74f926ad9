/*
 * Continuation that DataStoreCollector.emit uses to resume. When invoked, it stores the outcome
 * and calls emit again with itself, so emit carries on from the step kept in label.
 */
package app.modal2;

import Dd.DataStoreCollector;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DataStoreCollector collector;

    public FlowCollectContinuation(DataStoreCollector dataStoreCollector, Continuation continuation) {
        super(continuation);
        this.collector = dataStoreCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so that emit can read it.
        this.result = obj;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
