/*
 * Builds a RecogManager by passing an Application and a SharedPreferences, each read from its own
 * provider, to CoreConfigLoader.createManager. create makes the instance. get calls
 * provideManager, which reads both providers on every call, casts their values and passes them to
 * the static fetchManager. fetchManager hands the manager to B.d_2.q before returning it. Nothing
 * is cached here, so each get call reaches createManager again.
 */
package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

public final class RecogManagerProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int seed = 1;
    private static int cursor;

    private final CoreConfigLoader module;

    /**
     * provideManager casts this provider's get() result to Application, so a value of any other
     * type throws ClassCastException there.
     */
    private final ff.a_2 applicationProvider;

    /**
     * provideManager casts this provider's get() result to SharedPreferences, so a value of
     * another type throws ClassCastException.
     */
    private final ff.a_2 preferencesProvider;

    private RecogManagerProviderFactory(CoreConfigLoader module2, ff.a_2 provider, ff.a_2 provider2) {
        this.module = module2;
        this.applicationProvider = provider;
        this.preferencesProvider = provider2;
    }

    public static RecogManagerProviderFactory create(CoreConfigLoader module2, ff.a_2 provider, ff.a_2 provider2) {
        RecogManagerProviderFactory factory = new RecogManagerProviderFactory(module2, provider, provider2);
        int i = cursor + 49;
        seed = i % 128;
        if (i % 2 != 0) {
            return factory;
        }
        throw null;
    }

    private RecogManager provideManager() {
        int i = seed + 95;
        cursor = i % 128;
        // An odd sum maps to '?' and an even one to 'U', so this branch runs when i is even. For
        // example, with seed at 1, i is 96 and the manager is returned.
        if ((i % 2 != 0 ? '?' : 'U') == 'U') {
            RecogManager fetchManager = fetchManager(this.module, (Application) this.applicationProvider.get(), (SharedPreferences) this.preferencesProvider.get());
            cursor = (seed + 123) % 128;
            return fetchManager;
        }
        fetchManager(this.module, (Application) this.applicationProvider.get(), (SharedPreferences) this.preferencesProvider.get());
        throw null;
    }

    private static RecogManager fetchManager(CoreConfigLoader module2, Application registerScroller, SharedPreferences sharedPreferences) {
        cursor = (seed + 57) % 128;
        RecogManager createManager = module2.createManager(registerScroller, sharedPreferences);
        B.d_2.q(createManager);
        seed = (cursor + 33) % 128;
        return createManager;
    }

    @Override
    public final Object get() {
        cursor = (seed + 91) % 128;
        RecogManager provideManager = provideManager();
        seed = (cursor + 67) % 128;
        return provideManager;
    }
}
