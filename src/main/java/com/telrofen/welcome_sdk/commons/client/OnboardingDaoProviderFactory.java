/*
 * Supplies an OnboardingDao from ProductSessionClearer.createDelayedRepository, given a
 * DelayedOnboardingDatabase read from the provider. get goes to provideDao, which reads and casts
 * the provider value and passes it to the static fetchDao. fetchDao hands the DAO to B.d_2.q and
 * returns it. Both provideDao and fetchDao test counter parity only after the DAO exists, so the
 * module is called before any branch is decided.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.onboarding.OnboardingDao;

public final class OnboardingDaoProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int seed = 1;
    private static int cursor;

    private final ProductSessionClearer module;

    private final ff.a_2 provider;

    private OnboardingDao provideDao() {
        cursor = (seed + 95) % 128;
        OnboardingDao fetchDao = fetchDao(this.module, (DelayedOnboardingDatabase) this.provider.get());
        int i = cursor + 11;
        seed = i % 128;
        // An odd i maps to 15 and an even one to 24, so the DAO is returned only for odd i.
        if ((i % 2 != 0 ? (char) 15 : 24) != 24) {
            return fetchDao;
        }
        throw null;
    }

    private OnboardingDaoProviderFactory(ProductSessionClearer module2, ff.a_2 provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    public static OnboardingDaoProviderFactory create(ProductSessionClearer module2, ff.a_2 provider2) {
        OnboardingDaoProviderFactory factory = new OnboardingDaoProviderFactory(module2, provider2);
        cursor = (seed + 123) % 128;
        return factory;
    }

    private static OnboardingDao fetchDao(ProductSessionClearer module2, DelayedOnboardingDatabase unregisterObserver) {
        int i = seed + 27;
        cursor = i % 128;
        int i2 = i % 2;
        OnboardingDao delayedOnboardingRepository = module2.createDelayedRepository(unregisterObserver);
        B.d_2.q(delayedOnboardingRepository);
        if (i2 != 0) {
            int i3 = 0 / 0;
        }
        int i4 = seed + 69;
        cursor = i4 % 128;
        // An even i4 maps to ',' and an odd one to '=', so the DAO is returned for even sums. For
        // example, with seed at 1, i4 is 70.
        if ((i4 % 2 == 0 ? ',' : '=') == ',') {
            return delayedOnboardingRepository;
        }
        throw null;
    }

    @Override
    public final Object get() {
        cursor = (seed + 83) % 128;
        OnboardingDao provideDao = provideDao();
        cursor = (seed + 77) % 128;
        return provideDao;
    }
}
