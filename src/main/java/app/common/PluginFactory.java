package app.common;

import ioc.CoreIoC;

import kotlin.jvm.functions.Function0;

import wallet.IWallet;

/**
 * No-argument factories selected by kind. Kind 24 is the initializer of WalletBridge.cachedLazy:
 * it gives the wallet that the bridge registered on CoreIoC under IWallet (DeepLinkInitAction
 * kind 0), which ServiceModuleFactory hands to WalletRepository. Like prirovo.WalletProvider it
 * throws when no wallet is registered.
 */
public final class PluginFactory implements Function0<IWallet> {
    public final int kind;

    public PluginFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final IWallet invoke() {
        IWallet wallet = CoreIoC.Companion.getInstance().resolve(IWallet.class);
        if (wallet == null) {
            throw new IllegalArgumentException("Please ensure that IWallet is registered on CoreIoC");
        }
        return wallet;
    }
}
