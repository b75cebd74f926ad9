/*
 * Lets a suspended FlowCollectorAdapter.emit resume. It stores the outcome in result, marks label,
 * and calls emit again with this same continuation, so emit resumes from the step that label
 * records.
 */
package app.modal2;

import kotlin.coroutines.Continuation;

import app.geolocation.FlowCollectorAdapter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueCollectContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollectorAdapter collector;

    public ValueCollectContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
