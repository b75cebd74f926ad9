package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Dagger's DoubleCheck.provider under the name the SDK's generated component calls: the wrapped
 * factory runs once, and every later get() hands back that first value.
 */
public final class ProviderWrapper {
    private ProviderWrapper() {
    }

    public static <T> ScopedProvider<T> wrap(final Provider<T> provider) {
        final Provider<T> scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }

    /** {@link #wrap} under the name the session manager's component (SwitchFactory kind 6) calls. */
    public static <T> ScopedProvider<T> cached(final Provider<T> provider) {
        return wrap(provider);
    }
}
