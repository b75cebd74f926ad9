/*
 * Suspension state for CoreConfigLoader.emit; on resumption invokeSuspend records the delivered
 * value in result and calls emit again with a null value and itself as the continuation.
 */
package sybetix;

import kotlin.coroutines.Continuation;

import app.session4.CoreConfigLoader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoreConfigLoader this$0;

    public EmitContinuation(CoreConfigLoader coreConfigLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = coreConfigLoader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
