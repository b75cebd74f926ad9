/*
 * Supplies a DocumentStore that ProductSessionClearer.createDocumentStore makes from a
 * DelayedOnboardingDatabase. create builds the instance, and get delegates to provideTable.
 * provideTable reads the provider, casts its value and hands it to the static fetchTable.
 * fetchTable passes the store to B.d_2.q and returns it. The database is read again on every call.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.document.DocumentStore;

public final class EntityDaoProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int cursor;
    private static int seed = 1;

    private final ProductSessionClearer module;

    /**
     * provideTable casts this provider's get() result to DelayedOnboardingDatabase, so another
     * type throws ClassCastException.
     */
    private final ff.a_2 provider;

    private static DocumentStore fetchTable(ProductSessionClearer module2, DelayedOnboardingDatabase database) {
        cursor = (seed + 61) % 128;
        DocumentStore createDocumentStore = module2.createDocumentStore(database);
        B.d_2.q(createDocumentStore);
        seed = (cursor + 39) % 128;
        return createDocumentStore;
    }

    private EntityDaoProviderFactory(ProductSessionClearer module2, ff.a_2 provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    public static EntityDaoProviderFactory create(ProductSessionClearer module2, ff.a_2 provider2) {
        EntityDaoProviderFactory factory = new EntityDaoProviderFactory(module2, provider2);
        int i = cursor + 53;
        seed = i % 128;
        if (i % 2 != 0) {
            return factory;
        }
        throw null;
    }

    private DocumentStore provideTable() {
        int i = seed;
        int i2 = i + 11;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            fetchTable(this.module, (DelayedOnboardingDatabase) this.provider.get());
            throw null;
        }
        return fetchTable(this.module, (DelayedOnboardingDatabase) this.provider.get());
    }

    @Override
    public final Object get() {
        int i = cursor + 17;
        seed = i % 128;
        // An even i maps to 14 and an odd one to 4, so provideTable's result is returned only when
        // i is odd. For example, with cursor at 0, i is 17.
        if ((i % 2 == 0 ? (char) 14 : 4) != 4) {
            provideTable();
            throw null;
        }
        return provideTable();
    }
}
