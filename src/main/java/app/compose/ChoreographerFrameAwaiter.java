/*
 * A two-argument suspend lambda that returns the running thread's Choreographer without
 * suspending. create ignores its receiver and builds a fresh instance of arity 2 bound to the
 * given continuation. invoke builds that instance and calls invokeSuspend directly with Unit.
 */
package app.compose;

import android.view.Choreographer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ChoreographerFrameAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    public ChoreographerFrameAwaiter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ChoreographerFrameAwaiter(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChoreographerFrameAwaiter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown before getInstance runs. getInstance
        // needs a Looper on the current thread and otherwise throws IllegalStateException.
        ResultKt.throwOnFailure(obj);
        return Choreographer.getInstance();
    }
}
