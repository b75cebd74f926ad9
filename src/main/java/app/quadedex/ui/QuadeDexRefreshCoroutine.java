/*
 * Runs as a Kotlin suspend lambda that starts a ConfigCollector in the view model's own coroutine
 * scope and returns Unit at once, without waiting for collection. The collector is therefore tied
 * to the view model's scope, not to the scope this lambda runs in. create and invoke follow the
 * usual suspend-lambda pattern: a new copy per continuation, bound to the same activity and run at
 * once.
 */
package app.quadedex.ui;

import kotlinx.coroutines.BuildersKt;

import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class QuadeDexRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuadeDexActivity activity;

    public QuadeDexRefreshCoroutine(QuadeDexActivity quadeDexActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = quadeDexActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuadeDexRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuadeDexRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        QuadeDexActivity quadeDexActivity = this.activity;
        // The view model is read once into a local, so the scope and the collector use the same
        // object.
        StatusViewModel viewModel = quadeDexActivity.getViewModel();
        // Starts the collector in the view model's scope.
        BuildersKt.launch(viewModel.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ConfigCollector(viewModel).collect(continuation));
        return Unit.INSTANCE;
    }
}
