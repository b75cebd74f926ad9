/*
 * Holds the paused state of WalletBridge.resolveRoute. On resume it stores the result, sets the
 * sign bit of label, and calls resolveRoute again with null arguments, passing itself as the
 * continuation.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletBridge viewModel;

    public RouteStateMachine(WalletBridge walletBridge, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = walletBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletBridge.resolveRoute(this.viewModel, null, null, this);
    }
}
