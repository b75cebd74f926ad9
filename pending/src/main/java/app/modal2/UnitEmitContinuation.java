/*
 * Each call to invoke builds a fresh instance through create and runs invokeSuspend at once, which
 * writes Unit into the state of the ModalViewModel behind the fragment's navigationViewModel and
 * returns without suspending.
 */
package app.modal2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Suspend lambda that sets the navigation view model's state to Unit on each run.
 */
public final class UnitEmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ToolbarFragment fragment;

    public UnitEmitContinuation(ToolbarFragment toolbarFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = toolbarFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is dropped because the body never reads it; only the fragment carries over.
        return new UnitEmitContinuation(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit or null, or the cast throws before create runs.
        return ((UnitEmitContinuation) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; invoke passes Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        ((ModalViewModel) this.fragment.navigationViewModel.getValue()).state.setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
