/*
 * Supplies an EntityStore from ProductSessionClearer.createEntityStore, given a
 * DelayedOnboardingDatabase read from the provider. get goes to provideTable, which reads and
 * casts the provider value and passes it to the static fetchTable. fetchTable hands the store to
 * B.d_2.q and returns it. The parity test in provideTable comes only after the store exists, so
 * the module is called on each get.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.entity.EntityStore;

public final class SessionDaoProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int seed;
    private static int cursor = 1;

    private final ProductSessionClearer module;

    private final ff.a_2 provider;

    private SessionDaoProviderFactory(ProductSessionClearer module2, ff.a_2 provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    public static SessionDaoProviderFactory create(ProductSessionClearer module2, ff.a_2 provider2) {
        SessionDaoProviderFactory factory = new SessionDaoProviderFactory(module2, provider2);
        cursor = (seed + 15) % 128;
        return factory;
    }

    private static EntityStore fetchTable(ProductSessionClearer module2, DelayedOnboardingDatabase database) {
        seed = (cursor + 33) % 128;
        EntityStore createEntityStore = module2.createEntityStore(database);
        B.d_2.q(createEntityStore);
        cursor = (seed + 13) % 128;
        return createEntityStore;
    }

    private EntityStore provideTable() {
        cursor = (seed + 117) % 128;
        EntityStore fetchTable = fetchTable(this.module, (DelayedOnboardingDatabase) this.provider.get());
        int i = seed + 25;
        cursor = i % 128;
        // An even i maps to (char) 24 and an odd one to '<', so the store is returned for odd i.
        // For example, with seed at 24 after fetchTable, i is 49.
        if ((i % 2 == 0 ? (char) 24 : '<') == '<') {
            return fetchTable;
        }
        throw null;
    }

    @Override
    public final Object get() {
        seed = (cursor + 1) % 128;
        EntityStore provideTable = provideTable();
        seed = (cursor + 15) % 128;
        return provideTable;
    }
}
