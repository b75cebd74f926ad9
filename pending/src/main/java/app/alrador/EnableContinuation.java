package app.alrador;

import app.continuations.Continuation2;

public final class EnableContinuation extends Continuation2 {
    public final AlraDorManager host;
    public boolean flag;
    public SessionSnapshot next;
    public Object result;
    public int resumeState;
    public AlraDorManager owner;

    public EnableContinuation(AlraDorManager host, Continuation2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call before runCheck is re-entered with false and this
        // continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return this.host.runCheck(false, this);
    }
}
