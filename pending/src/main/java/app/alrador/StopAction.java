package app.alrador;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend wrapper that only clears host state. It never suspends, so one invokeSuspend call
 * completes it.
 */
public final class StopAction extends SuspendLambda implements Function1<Object, Object> {
    public final AlraDorManager host;

    public StopAction(AlraDorManager host, Continuation continuation) {
        super(1, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new StopAction(host, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return ((StopAction) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown first, and state is then left untouched.
        ResultKt.throwOnFailure(result);
        AlraDorManager.clearState(host);
        return Unit.INSTANCE;
    }
}
