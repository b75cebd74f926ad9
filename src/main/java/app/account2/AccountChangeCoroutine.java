/*
 * Runs as a two-argument suspend lambda: create copies the captured bridge, route and domain into
 * a fresh instance for each run, invoke builds that instance and runs invokeSuspend at once, and
 * invokeSuspend makes one call with no suspension point, so it finishes in a single step.
 */
package app.account2;

import app.domain.AppDomain;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that TopUpLaunchAction launches in the bridge's scope: opens [route] (the top-up
 * page) in the wallet's modal for the buffered domain, as WalletBridge.requestDetail does.
 */
public final class AccountChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletBridge walletBridge;
    public final DestinationRoute route;
    public final AppDomain appDomain;

    public AccountChangeCoroutine(WalletBridge walletBridge, DestinationRoute route, AppDomain appDomain, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.walletBridge = walletBridge;
        this.route = route;
        this.appDomain = appDomain;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AccountChangeCoroutine(walletBridge, route, appDomain, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The scope itself goes unused; only the continuation is carried into the new instance.
        return ((AccountChangeCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so requestDetail is skipped in that case.
        ResultKt.throwOnFailure(result);
        walletBridge.requestDetail(route, appDomain);
        return Unit.INSTANCE;
    }
}
