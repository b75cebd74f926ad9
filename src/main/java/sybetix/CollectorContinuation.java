/*
 * Suspension state for PermissionFlowCollector.emit; invokeSuspend stores the resumed value and
 * calls emit again with a null value and itself as the continuation.
 */
package sybetix;

import kotlin.coroutines.Continuation;

import permissions.bridge.PermissionFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PermissionFlowCollector this$0;

    public CollectorContinuation(PermissionFlowCollector permissionFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = permissionFlowCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells the coroutine state machine this is a resumption, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
