package app.alrador;

import app.continuations.Continuation2;
import app.realitycheckdata.StatusSource;

public final class StateCheckContinuation extends Continuation2 {
    public StatusSource stateSource;
    public final AlraDorManager owner;
    public Object result;
    public int resumeState;

    public StateCheckContinuation(AlraDorManager owner, Continuation2 continuation) {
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
