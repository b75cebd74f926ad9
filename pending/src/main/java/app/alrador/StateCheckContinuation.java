package app.alrador;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.realitycheckdata.StatusSource;

public final class StateCheckContinuation extends ContinuationImpl {
    public StatusSource stateSource;
    public final AlraDorManager owner;
    public Object result;
    public int resumeState;

    public StateCheckContinuation(AlraDorManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call. fetchStatus is then re-entered with a
        // null first argument and this continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fetchStatus(null, this);
    }
}
