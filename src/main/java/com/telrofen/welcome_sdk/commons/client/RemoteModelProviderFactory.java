/*
 * Supplies an OmniApi by passing a Retrofit instance, read from the provider, to
 * RetrofitServiceFactory.createPrimaryService. create builds the factory, and get calls
 * provideModel. provideModel chooses a branch by counter parity and calls the static fetchModel.
 * fetchModel hands the service to B.d_2.q and returns it. Every get reads the provider and calls
 * createPrimaryService again.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

import retrofit2.Retrofit;

public final class RemoteModelProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int seed = 1;
    private static int cursor;

    private final RetrofitServiceFactory module;

    private final ff.a_2 provider;

    private RemoteModelProviderFactory(RetrofitServiceFactory module, ff.a_2 provider2) {
        this.module = module;
        this.provider = provider2;
    }

    public static RemoteModelProviderFactory create(RetrofitServiceFactory module2, ff.a_2 provider2) {
        RemoteModelProviderFactory factory = new RemoteModelProviderFactory(module2, provider2);
        cursor = (seed + 51) % 128;
        return factory;
    }

    /**
     * Reads the provider exactly once per call and casts the result to Retrofit. A value of any other
     * type throws ClassCastException here.
     */
    private OmniApi provideModel() {
        int i = seed + 91;
        cursor = i % 128;
        // An odd i maps to 28 and an even one to 6, so the direct return is taken for even i. For
        // example, with seed at 1, i is 92.
        if ((i % 2 != 0 ? (char) 28 : 6) != 28) {
            return fetchModel(this.module, (Retrofit) this.provider.get());
        }
        OmniApi fetchModel = fetchModel(this.module, (Retrofit) this.provider.get());
        int i2 = 62 / 0;
        return fetchModel;
    }

    private static OmniApi fetchModel(RetrofitServiceFactory module2, Retrofit registerScroller) {
        cursor = (seed + 23) % 128;
        OmniApi primaryService = module2.createPrimaryService(registerScroller);
        B.d_2.q(primaryService);
        int i3 = cursor + 35;
        seed = i3 % 128;
        // The sum uses cursor as just updated. For example, if seed is 1 on entry, cursor becomes
        // 24 and i3 is 59, which is odd, so the service is returned.
        if (i3 % 2 == 0) {
            throw null;
        }
        return primaryService;
    }

    @Override
    public final Object get() {
        cursor = (seed + 7) % 128;
        OmniApi provideModel = provideModel();
        int i2 = cursor + 15;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return provideModel;
    }
}
