/*
 * A Kotlin coroutine continuation for LocationPermissionRequester.requestLocationAccess whose
 * fields keep state across suspension. On resume, it stores the incoming value and marks label
 * before re-entering requestLocationAccess with itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {

    public final LocationPermissionRequester owner;

    public CheckContinuation(LocationPermissionRequester owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public LocationPermissionRequester checkState;
    public int label;

    @Override
    public final Object invokeSuspend(Object param) {
        this.result = param;
        // OR-ing Integer.MIN_VALUE sets the sign bit and leaves label's low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return ((LocationPermissionRequester) this.owner).requestLocationAccess(this);
    }
}
