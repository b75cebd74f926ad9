/*
 * Supplies a GroupDao from ProductSessionClearer.createOnboardingRepository, fed a
 * DelayedOnboardingDatabase read from the provider. get routes through provideTable, which reads
 * and casts the provider value and passes it to the static fetchTable. fetchTable hands the DAO to
 * B.d_2.q and returns it. A new module call is made on every get.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.group.GroupDao;

public final class GroupDaoProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int cursor;
    private static int seed = 1;

    private final ProductSessionClearer module;

    private final ff.a_2 provider;

    private GroupDaoProviderFactory(ProductSessionClearer module2, ff.a_2 provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    public static GroupDaoProviderFactory create(ProductSessionClearer module2, ff.a_2 provider2) {
        GroupDaoProviderFactory factory = new GroupDaoProviderFactory(module2, provider2);
        int i = seed + 89;
        cursor = i % 128;
        if (i % 2 == 0) {
            return factory;
        }
        throw null;
    }

    private static GroupDao fetchTable(ProductSessionClearer module2, DelayedOnboardingDatabase database) {
        int i = seed;
        int i2 = i + 117;
        cursor = i2 % 128;
        // The parity is taken here, before createOnboardingRepository runs, and tested only
        // afterwards. As a result, the module call and B.d_2.q happen on both paths.
        int i3 = i2 % 2;
        GroupDao createOnboardingRepository = module2.createOnboardingRepository(database);
        B.d_2.q(createOnboardingRepository);
        if (i3 != 0) {
            throw null;
        }
        return createOnboardingRepository;
    }

    private GroupDao provideTable() {
        int i = cursor + 93;
        seed = i % 128;
        // An even i maps to 18 and an odd one to 'C', so this branch is for even i. For example,
        // with cursor at 0, i is 93, which is odd, and the lower return is used.
        if ((i % 2 == 0 ? (char) 18 : 'C') == 18) {
            fetchTable(this.module, (DelayedOnboardingDatabase) this.provider.get());
            throw null;
        }
        return fetchTable(this.module, (DelayedOnboardingDatabase) this.provider.get());
    }

    @Override
    public final Object get() {
        int i = cursor + 121;
        seed = i % 128;
        if (i % 2 == 0) {
            provideTable();
            throw null;
        }
        return provideTable();
    }
}
