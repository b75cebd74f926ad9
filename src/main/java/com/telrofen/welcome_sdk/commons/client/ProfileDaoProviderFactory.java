/*
 * Supplies a ProfileDao from ProductSessionClearer.createOnboardingStore, fed a
 * DelayedOnboardingDatabase read from the provider. get calls provideTable, which picks a branch
 * by counter parity, reads and casts the provider value and passes it to the static fetchTable.
 * fetchTable hands the DAO to B.d_2.q and returns it. provideTable tests parity twice, before and
 * after fetching, with seed updated in between.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.profile.ProfileDao;

public final class ProfileDaoProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int seed = 1;
    private static int cursor;

    private final ProductSessionClearer module;

    private final ff.a_2 provider;

    private ProfileDao provideTable() {
        int i = cursor + 107;
        seed = i % 128;
        // An odd i maps to '3' and an even one to 'Z', so the fetch below runs for odd i.
        if ((i % 2 != 0 ? '3' : 'Z') == 'Z') {
            fetchTable(this.module, (DelayedOnboardingDatabase) this.provider.get());
            throw null;
        }
        ProfileDao fetchTable = fetchTable(this.module, (DelayedOnboardingDatabase) this.provider.get());
        int i2 = seed + 95;
        cursor = i2 % 128;
        // This second test returns the DAO for an even sum. It reads seed as set above, because
        // fetchTable changes only cursor.
        if (i2 % 2 == 0) {
            return fetchTable;
        }
        throw null;
    }

    public static ProfileDaoProviderFactory create(ProductSessionClearer module2, ff.a_2 provider2) {
        ProfileDaoProviderFactory factory = new ProfileDaoProviderFactory(module2, provider2);
        seed = (cursor + 41) % 128;
        return factory;
    }

    private static ProfileDao fetchTable(ProductSessionClearer module2, DelayedOnboardingDatabase database) {
        cursor = (seed + 41) % 128;
        ProfileDao createOnboardingStore = module2.createOnboardingStore(database);
        B.d_2.q(createOnboardingStore);
        cursor = (seed + 25) % 128;
        return createOnboardingStore;
    }

    private ProfileDaoProviderFactory(ProductSessionClearer module2, ff.a_2 provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        // For example, with seed at 1, cursor becomes 20, i is 127 (odd) and i2 is 222 (even), so
        // the DAO is returned.
        cursor = (seed + 19) % 128;
        ProfileDao provideTable = provideTable();
        int i = seed + 105;
        cursor = i % 128;
        if (i % 2 != 0) {
            int i2 = 37 / 0;
            return provideTable;
        }
        return provideTable;
    }
}
