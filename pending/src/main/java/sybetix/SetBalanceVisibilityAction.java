/*
 * Coroutine body that records a change in balance visibility: it sends an analytics event named
 * after the new state, then stores the flag in the view model's shared preferences. create copies
 * the captured view model and flag into a fresh instance for each launch, and invoke builds that
 * instance and runs its body at once. The body has no suspension point, so it finishes in a single
 * call.
 */
package sybetix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import prirovo.TrackAnalyticsUseCase;

import app.domain.AppDomain;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetBalanceVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $visible;
    public final PriroVoViewModel this$0;

    public SetBalanceVisibilityAction(PriroVoViewModel priroVoViewModel, boolean visible, Continuation continuation) {
        super(2, continuation);
        this.this$0 = priroVoViewModel;
        this.$visible = visible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetBalanceVisibilityAction(this.this$0, this.$visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBalanceVisibilityAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        PriroVoViewModel priroVoViewModel = this.this$0;
        TrackAnalyticsUseCase trackAnalyticsUseCase = priroVoViewModel.trackAnalytics;
        AppDomain appDomain2 = priroVoViewModel.appDomain;
        // The event name becomes "Playable Balance Shown" or "Playable Balance Hidden".
        TrackAnalyticsUseCase.launchTrack(trackAnalyticsUseCase, appDomain2, "Playable Balance ".concat(this.$visible ? "Shown" : "Hidden"), null, 12);
        // commit() writes synchronously under the "balance-visibility" key before the body
        // returns.
        priroVoViewModel.storage.preferences().edit().putBoolean("balance-visibility", this.$visible).commit();
        return Unit.INSTANCE;
    }
}
