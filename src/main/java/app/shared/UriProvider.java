package app.shared;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * One-argument URL functions of the wallet bridge, selected by kind. Kind 13 is the bridge's URI
 * parser (ParseTopUpCoroutine reads the top-up amounts from its query parameters); kinds 15 and 16
 * are the URL mappers of the bridge's deposit and withdraw sources, which hand the URL on
 * unchanged, as the top-up source's own mapper does (WalletBridge.handleUrl checks the mapped URL
 * with NavigationRouter when it points at interchecks).
 */
public final class UriProvider implements Function1<String, Object> {
    public final int kind;

    public UriProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(String url) {
        switch (this.kind) {
            case 13:
                return Uri.parse(url);
            default:
                // Kinds 15 and 16.
                return url;
        }
    }
}
