/*
 * Hands back the Observable of RecogManager that CoreConfigLoader.observeManager produces, instead
 * of building a manager itself. A caller builds an instance with create. Each get call then goes
 * to provideLazyManager, which passes the result of Vd.b.b(provider) as the config argument to the
 * static fetchLazyManager. fetchLazyManager hands the Observable to B.d_2.q before returning it.
 * No Observable is cached, so observeManager is called again on every get.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.commons.RecogManager;
import io.reactivex.rxjava3.core.Observable;

/**
 * Supplies an Observable of RecogManager from the module's observeManager, rather than a RecogManager
 * itself.
 */
public final class LazyRecogManagerProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int seed;
    /**
     * seed starts at 0 and cursor at 1. Every update takes a sum modulo 128, so both stay within 0
     * to 127, and the branches depend only on whether a sum is even.
     */
    private static int cursor = 1;

    private final CoreConfigLoader module;
    /**
     * The factory never reads this field directly. It passes it to Vd.b.b on each
     * provideLazyManager call, and that result becomes the config argument.
     */
    private final ff.a_2 provider;

    private LazyRecogManagerProviderFactory(CoreConfigLoader recogManagerModule, ff.a_2 provider2) {
        this.module = recogManagerModule;
        this.provider = provider2;
    }

    private static Observable<RecogManager> fetchLazyManager(CoreConfigLoader module2, Ud.a_2 config) {
        seed = (cursor + 61) % 128;
        Observable<RecogManager> observeManager = module2.observeManager(config);
        B.d_2.q(observeManager);
        seed = (cursor + 111) % 128;
        return observeManager;
    }

    public static LazyRecogManagerProviderFactory create(CoreConfigLoader recogManagerModule, ff.a_2 provider2) {
        LazyRecogManagerProviderFactory factory = new LazyRecogManagerProviderFactory(recogManagerModule, provider2);
        seed = (cursor + 77) % 128;
        return factory;
    }

    private Observable<RecogManager> provideLazyManager() {
        int i = cursor;
        int i2 = i + 115;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            fetchLazyManager(this.module, Vd.b.b(this.provider));
            throw null;
        }
        return fetchLazyManager(this.module, Vd.b.b(this.provider));
    }

    @Override
    public final Object get() {
        int i = cursor + 53;
        seed = i % 128;
        // The ternary maps an even i to 14 and an odd i to 16, so this test holds exactly when i
        // is even. For example, with cursor at 1, i is 54 and the Observable is returned.
        if ((i % 2 == 0 ? (char) 14 : 16) == 14) {
            return provideLazyManager();
        }
        provideLazyManager();
        throw null;
    }
}
