/*
 * A Provider whose get builds a fresh object on every call and caches nothing, with the type fixed
 * by providerId at construction.
 */
package app.di9;

import app.account.pages.EmptyStore;
import t8.EncryptionHelper;
import app.crypto.KeyStore;
import dagger.internal.Provider;
import app.requests.RequestCache;

/** Creates a new instance of the type selected by its id on every call. */
public final class ProviderDelegate implements Provider {
    public final ProviderFactory factory;
    public final int providerId;

    public ProviderDelegate(ProviderFactory factory, int providerId) {
        this.factory = factory;
        this.providerId = providerId;
    }

    @Override
    public Object get() {
        // Ids 1, 2 and 3 all yield a new RequestCache, and any id outside 0 to 4, such as -1 or 9,
        // yields EncryptionHelper.
        return switch (providerId) {
            case 0 -> new EmptyStore();
            case 1 -> new RequestCache();
            case 2 -> new RequestCache();
            case 3 -> new RequestCache();
            case 4 -> new KeyStore();
            default -> new EncryptionHelper();
        };
    }
}
