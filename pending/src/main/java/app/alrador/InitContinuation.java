package app.alrador;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InitContinuation extends ContinuationImpl {
    public final AlraDorManager host;
    public Object result;
    public int resumeState;
    public SessionContext step;
    public String key;
    public AlraDorManager sourceHost;

    public InitContinuation(AlraDorManager host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption. resolveStep is re-entered with this object, whose
        // fields hold the step and key across the suspension.
        this.resumeState |= Integer.MIN_VALUE;
        return AlraDorManager.resolveStep(this.host, null, this);
    }
}
