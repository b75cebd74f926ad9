/*
 * Builds a DelayedOnboardingRepository by passing a DelayedOnboardingDatabase and an Application,
 * each read from its own provider, to ProductSessionClearer.createRepository. get calls
 * provideDatabase, which reads both providers on each call, casts them and hands them to the
 * static fetchDatabase. fetchDatabase passes the repository to B.d_2.q and returns it. Nothing is
 * cached in the factory.
 */
package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

public final class LocalDatabaseProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int cursor;
    private static int seed = 1;

    private final ProductSessionClearer module;

    /**
     * provideDatabase casts this provider's value to DelayedOnboardingDatabase, so another type
     * throws ClassCastException.
     */
    private final ff.a_2 databaseProvider;

    /**
     * provideDatabase casts this provider's value to Application, so another type throws
     * ClassCastException.
     */
    private final ff.a_2 applicationProvider;

    private DelayedOnboardingRepository provideDatabase() {
        seed = (cursor + 31) % 128;
        DelayedOnboardingRepository fetchDatabase = fetchDatabase(this.module, (DelayedOnboardingDatabase) this.databaseProvider.get(), (Application) this.applicationProvider.get());
        int i = cursor + 33;
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fetchDatabase;
    }

    private static DelayedOnboardingRepository fetchDatabase(ProductSessionClearer module2, DelayedOnboardingDatabase database, Application registerScroller) {
        int i = seed + 71;
        cursor = i % 128;
        // The parity is taken before createRepository is called and tested only after it. As a
        // result, the module call and B.d_2.q run whatever the parity.
        int i2 = i % 2;
        DelayedOnboardingRepository delayedOnboardingRepository = module2.createRepository(database, registerScroller);
        B.d_2.q(delayedOnboardingRepository);
        if (i2 != 0) {
            throw null;
        }
        seed = (cursor + 51) % 128;
        return delayedOnboardingRepository;
    }

    private LocalDatabaseProviderFactory(ProductSessionClearer module2, ff.a_2 provider, ff.a_2 provider2) {
        this.module = module2;
        this.databaseProvider = provider;
        this.applicationProvider = provider2;
    }

    /**
     * The first provider argument becomes the database source and the second the Application
     * source, following the constructor's order.
     */
    public static LocalDatabaseProviderFactory create(ProductSessionClearer module2, ff.a_2 provider, ff.a_2 provider2) {
        LocalDatabaseProviderFactory factory = new LocalDatabaseProviderFactory(module2, provider, provider2);
        seed = (cursor + 69) % 128;
        return factory;
    }

    @Override
    public final Object get() {
        cursor = (seed + 119) % 128;
        DelayedOnboardingRepository provideDatabase = provideDatabase();
        int i = cursor + 123;
        seed = i % 128;
        if (i % 2 == 0) {
            int i2 = 14 / 0;
        }
        return provideDatabase;
    }
}
