package app.alrador;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnableContinuation extends ContinuationImpl {
    public final AlraDorManager host;
    public boolean flag;
    public SessionSnapshot next;
    public Object result;
    public int resumeState;
    public AlraDorManager owner;

    public EnableContinuation(AlraDorManager host, ContinuationImpl continuation) {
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
