/*
 * A zero-argument action whose variant picks one of four setup steps against a WalletBridge.
 * Variant 0 registers the bridge as the IWallet service and adds its interacPlugin to the web view
 * plugin registry. Variants 1 and 2 request the balance or the resources for the app domain of the
 * first buffered config. Any other value fetches the Router, registers four deep-link handlers
 * while a shared flag is unset, and returns the router.
 */
package app.account2;

import app.config7.CoreConfig;

import app.theme.ThemeLambda;

import app.router.Router;

import app.domain.AppConfig;

import ioc.ServiceRegistry;

import wallet.IWallet;

import app.webview.WebViewPluginConfig;

import app.webview.plugins.PluginRegistry;

import app.webview.plugins.CorePluginRegistry;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeepLinkInitAction implements Function0 {
    public final int variant;
    public final WalletBridge viewModel;

    public DeepLinkInitAction(WalletBridge walletBridge, int variant) {
        this.variant = variant;
        this.viewModel = walletBridge;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                WalletBridge walletBridge = this.viewModel;
                ((ServiceRegistry) walletBridge.coreIoC).register(IWallet.class, walletBridge);
                CorePluginRegistry pluginRegistry = walletBridge.coreWebViewPluginRegistry;
                WebViewPluginConfig interacPlugin = walletBridge.interacPlugin;
                ((PluginRegistry) pluginRegistry).addPlugin(interacPlugin);
                return Unit.INSTANCE;
            }
            case 1: {
                WalletBridge walletBridge = this.viewModel;
                // If no config has been buffered, the domain is null and is passed on as is rather
                // than failing here.
                AppConfig first = ((CoreConfig) walletBridge.coreConfig()).firstBufferedValue();
                return walletBridge.requestBalance(first != null ? first.appDomain : null);
            }
            case 2: {
                WalletBridge walletBridge = this.viewModel;
                AppConfig first = ((CoreConfig) walletBridge.coreConfig()).firstBufferedValue();
                return walletBridge.requestResources(first != null ? first.appDomain : null);
            }
            // Variants 3 and above, and all negative values, land here.
            default: {
                WalletBridge walletBridge = this.viewModel;
                Object obj = ((ServiceRegistry) walletBridge.coreIoC).get(Router.class);
                if (obj == null) {
                    // Without a registered Router there is nowhere to attach handlers, so setup
                    // stops with an exception.
                    throw new IllegalArgumentException("Please ensure that IBeltaNix is registered on CoreIoC");
                }
                Router deepLinks = (Router) obj;
                // Deep links are registered only once
                if (WalletBridge.Companion.getHandlersInitialized().compareAndSet(false, true)) {
                    Pair[] pairs = new Pair[4];
                    // The first path gets a ThemeLambda built with 17 rather than a handler bound
                    // to the bridge.
                    ThemeLambda trustlyCallback = new ThemeLambda(17);
                    pairs[0] = new Pair<>("/wallet/deposit/trustly-callback", trustlyCallback);
                    // Each PaymentActionHandler is bound to the bridge with its own variant: 4 for
                    // deposit, 5 for withdrawals, 0 for refunds.
                    PaymentActionHandler depositHandler = new PaymentActionHandler(walletBridge, 4);
                    pairs[1] = new Pair<>("/account/deposit", depositHandler);
                    PaymentActionHandler withdrawHandler = new PaymentActionHandler(walletBridge, 5);
                    pairs[2] = new Pair<>("/withdrawals", withdrawHandler);
                    PaymentActionHandler refundsHandler = new PaymentActionHandler(walletBridge, 0);
                    pairs[3] = new Pair<>("/payout/refunds-interchecks", refundsHandler);
                    WalletBridge.Companion.registerHandlers(deepLinks, pairs);
                }
                return deepLinks;
            }
        }
    }
}
