package app.alrador;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend wrapper around clearState. It has no suspension points and always finishes in a single
 * step.
 */
public final class ResetAction extends SuspendLambda implements Function1<Object, Object> {
    public final AlraDorManager host;

    public ResetAction(AlraDorManager host, Continuation continuation) {
        super(1, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ResetAction(host, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return ((ResetAction) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows an incoming failure before clearing, so state is only cleared on success.
        ResultKt.throwOnFailure(result);
        AlraDorManager.clearState(host);
        return Unit.INSTANCE;
    }
}
