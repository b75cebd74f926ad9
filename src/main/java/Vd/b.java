package Vd;

import dagger.internal.DoubleCheck;

/**
 * Dagger's double-checked caching under the name the app's Dagger code uses: {@link #c} keeps the
 * first instance a provider gives, {@link #b} defers it until first asked.
 */
public final class b {
    private b() {
    }

    public static <T> d_2<T> c(ff.a_2<T> provider) {
        dagger.internal.Provider<T> cached = DoubleCheck.provider(provider);
        return cached::get;
    }

    public static <T> Ud.a_2<T> b(ff.a_2<T> provider) {
        dagger.Lazy<T> lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }
}
