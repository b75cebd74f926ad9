/*
 * Suspend lambda that closes the ModalActivity it holds by finishing it and setting its transition
 * animations. The Unit argument it receives carries no data, and create drops it.
 */
package app.modal2;

import android.app.Activity;

import com.cylanix.core.libs.modalpresenter.ModalActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ModalCloseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ModalActivity activity;

    public ModalCloseContinuation(ModalActivity modalActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = modalActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModalCloseContinuation(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of another type throws ClassCastException, and each call runs on a
        // fresh copy made by create.
        return ((ModalCloseContinuation) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Activity modalActivity = this.activity;
        // The transition is set right after finish so that the given pair replaces the default
        // animation for this close.
        modalActivity.finish();
        modalActivity.overridePendingTransition(R.anim.nothing_animation, R.anim.slide_out_down_animation);
        return Unit.INSTANCE;
    }
}
