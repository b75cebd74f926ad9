/*
 * The suspension frame for PermissionFlowCollector.emit: on resume, invokeSuspend stores the value
 * in result, sets the top bit of state and re-enters emit on the same collector with a null value
 * and this frame.
 */
package webview2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import permissions.bridge.PermissionFlowCollector;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PermissionFlowCollector flow;

    public FlowContinuation(PermissionFlowCollector permissionFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = permissionFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
