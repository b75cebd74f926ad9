package app.alrador;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend wrapper that clears host state on shutdown. It completes at once because nothing inside
 * suspends.
 */
public final class ShutdownAction extends SuspendLambda implements Function1<Object, Object> {
    public final AlraDorManager host;

    public ShutdownAction(AlraDorManager host, Continuation continuation) {
        super(1, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShutdownAction(host, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return ((ShutdownAction) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // An incoming failure is thrown here, skipping the clear.
        ResultKt.throwOnFailure(result);
        AlraDorManager.clearState(host);
        return Unit.INSTANCE;
    }
}
