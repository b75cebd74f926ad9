package app.account2;

import app.config7.CoreConfig;

import app.coroutines.LambdaGroup;

import app.deeplinks.IBeltaNix;

import app.domain.AppConfig;

import ioc.ServiceRegistry;

import wallet.IWallet;

import app.webview.interac.InteracPlugin;

import app.webview.plugins.PluginRegistry;

import app.webview.plugins.WebViewPluginRegistry;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each variant does one thing. 0 registers services; 1 loads and 2 reloads for the buffered
 * domain; anything else wires up the deep links and returns them.
 */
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
                WebViewPluginRegistry pluginRegistry = walletBridge.coreWebViewPluginRegistry;
                InteracPlugin interacPlugin = walletBridge.interacPlugin;
                ((PluginRegistry) pluginRegistry).add(interacPlugin);
                return Unit.INSTANCE;
            }
            case 1: {
                WalletBridge walletBridge = this.viewModel;
                AppConfig first = ((CoreConfig) walletBridge.getCoreConfig()).firstBufferedValue();
                // The domain is null while no config value is buffered.
                return walletBridge.loadForDomain(first != null ? first.appDomain : null);
            }
            case 2: {
                WalletBridge walletBridge = this.viewModel;
                AppConfig first = ((CoreConfig) walletBridge.getCoreConfig()).firstBufferedValue();
                return walletBridge.reloadForDomain(first != null ? first.appDomain : null);
            }
            default: {
                WalletBridge walletBridge = this.viewModel;
                Object obj = ((ServiceRegistry) walletBridge.coreIoC).get(IBeltaNix.class);
                // Fails at once instead of wiring routes without a deep link service.
                if (obj == null) {
                    throw new IllegalArgumentException("Please ensure that IBeltaNix is registered on CoreIoC");
                }
                IBeltaNix deepLinks = (IBeltaNix) obj;
                // Deep links are registered only once
                if (WalletBridge.deepLinksRegistered.compareAndSet(false, true)) {
                    // The flag is static. Later bridges skip this block, and the handlers keep the
                    // bridge from the first call.
                    Pair[] pairs = new Pair[4];
                    LambdaGroup trustlyCallback = new LambdaGroup(17);
                    pairs[0] = new Pair<>("/wallet/deposit/trustly-callback", trustlyCallback);
                    DeepLinkRouteHandler depositHandler = new DeepLinkRouteHandler(walletBridge, 4);
                    pairs[1] = new Pair<>("/account/deposit", depositHandler);
                    DeepLinkRouteHandler withdrawHandler = new DeepLinkRouteHandler(walletBridge, 5);
                    pairs[2] = new Pair<>("/withdrawals", withdrawHandler);
                    DeepLinkRouteHandler refundsHandler = new DeepLinkRouteHandler(walletBridge, 0);
                    pairs[3] = new Pair<>("/payout/refunds-interchecks", refundsHandler);
                    WalletBridge.registerDeepLinks(deepLinks, pairs);
                }
                // Returned whether or not this call did the registration.
                return deepLinks;
            }
        }
    }
}
