/*
 * Runs as a Kotlin suspend lambda that finishes the QuadeDexActivity and sets its close animation,
 * and it never suspends. create makes a new copy tied to the same activity for each continuation.
 * invoke runs that copy at once with Unit and returns Unit once the activity is told to finish.
 */
package app.quadedex.ui;

import android.app.Activity;
import android.os.Build;

import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class QuadeDexFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuadeDexActivity activity;

    public QuadeDexFinishCoroutine(QuadeDexActivity quadeDexActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = quadeDexActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuadeDexFinishCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuadeDexFinishCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the activity is touched.
        ResultKt.throwOnFailure(obj);
        QuadeDexActivity quadeDexActivity = this.activity;
        quadeDexActivity.finish();
        // From API level 34, overrideActivityTransition sets the close transition explicitly.
        // Below that, overridePendingTransition with the same two animations is used, called right
        // after finish so it applies to this exit.
        if (Build.VERSION.SDK_INT >= 34) {
            quadeDexActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.primary_animation_exit, R.anim.primary_animation_exit_out);
            return Unit.INSTANCE;
        }
        quadeDexActivity.overridePendingTransition(R.anim.primary_animation_exit, R.anim.primary_animation_exit_out);
        return Unit.INSTANCE;
    }
}
