/*
 * Action that starts a top-up. It reads the app domain from the first buffered config, builds a
 * TopUpFundsRoute from the two stored amounts, and launches an AccountChangeCoroutine in the
 * bridge's coroutine scope, returning the resulting Job.
 */
package app.account2;

import app.config7.CoreConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.domain.AppConfig;

import app.domain.AppDomain;

import kotlin.jvm.functions.Function0;

public final class TopUpLaunchAction implements Function0 {
    public final WalletBridge viewModel;
    public final float topUpAmount;
    public final float balanceRequired;

    public TopUpLaunchAction(WalletBridge walletBridge, float f, float f2) {
        this.viewModel = walletBridge;
        this.topUpAmount = f;
        this.balanceRequired = f2;
    }

    @Override
    public final Object invoke() {
        WalletBridge walletBridge = this.viewModel;
        AppConfig first = ((CoreConfig) walletBridge.coreConfig()).firstBufferedValue();
        // If no config has been buffered, a null domain is handed to the coroutine.
        AppDomain appDomain = first != null ? first.appDomain : null;
        TopUpFundsRoute route = new TopUpFundsRoute(this.topUpAmount, this.balanceRequired);
        walletBridge.webViewPlugins();
        // launch returns at once; the route change runs later as a child of the bridge's scope and
        // is cancelled along with that scope.
        return BuildersKt.launch(walletBridge.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountChangeCoroutine(walletBridge, route, appDomain, null));
    }
}
