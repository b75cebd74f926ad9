/*
 * Coroutine body that builds a deep-link result for refunds. It appends the suffix given at
 * construction to /payout/refunds-interchecks and turns the path into a DeepLinkResult through
 * DeepLinkResultFactory.fromPath. It completes without suspending.
 */
package app.account2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.routing.DeepLinkResult;

import app.routing.DeepLinkResultFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefundsInterchecksRoute extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String suffix;

    public RefundsInterchecksRoute(String str, Continuation continuation) {
        super(2, continuation);
        this.suffix = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefundsInterchecksRoute(this.suffix, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh copy bound to the given continuation and runs that copy at once
        // with Unit, so the receiving instance itself is never run.
        return ((RefundsInterchecksRoute) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any path is built.
        ResultKt.throwOnFailure(obj);
        DeepLinkResultFactory factory = DeepLinkResult.Companion;
        // The suffix is appended unchanged, so "?id=7" gives "/payout/refunds-interchecks?id=7"; a
        // null suffix would add the text null.
        String str = "/payout/refunds-interchecks" + this.suffix;
        factory.getClass();
        return DeepLinkResultFactory.fromPath(str);
    }
}
