/*
 * Supplies a SecondaryApi by passing a Retrofit instance from the provider to
 * RetrofitServiceFactory.createSecondaryServiceDirect. get calls fetchService, which branches on
 * counter parity and calls the static provideService. provideService hands the service to B.d_2.q
 * and returns it. Here the instance step is named fetchService and the static one provideService,
 * the reverse of the naming in the DAO factories.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.data.remote.api.SecondaryApi;

import retrofit2.Retrofit;

public final class RemoteServiceProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int cursor = 1;
    private static int seed;

    private final RetrofitServiceFactory module;

    private final ff.a_2 provider;

    private static SecondaryApi provideService(RetrofitServiceFactory retrofitServiceFactory, Retrofit registerScroller) {
        seed = (cursor + 59) % 128;
        SecondaryApi createSecondaryServiceDirect = retrofitServiceFactory.createSecondaryServiceDirect(registerScroller);
        B.d_2.q(createSecondaryServiceDirect);
        seed = (cursor + 85) % 128;
        return createSecondaryServiceDirect;
    }

    private SecondaryApi fetchService() {
        int i = cursor;
        int i2 = i + 105;
        seed = i2 % 128;
        // An odd i2 maps to 2, which is not 28, so this branch is for odd sums. For example, if
        // cursor is 123 on entry, i2 is 228, which is even, and the return below is used.
        if ((i2 % 2 != 0 ? (char) 2 : 28) != 28) {
            SecondaryApi provideService = provideService(this.module, (Retrofit) this.provider.get());
            int i3 = 82 / 0;
            return provideService;
        }
        // The provider is read once per call and cast to Retrofit, so a value of another type throws
        // ClassCastException.
        return provideService(this.module, (Retrofit) this.provider.get());
    }

    private RemoteServiceProviderFactory(RetrofitServiceFactory module2, ff.a_2 provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    public static RemoteServiceProviderFactory create(RetrofitServiceFactory module2, ff.a_2 provider2) {
        RemoteServiceProviderFactory factory = new RemoteServiceProviderFactory(module2, provider2);
        seed = (cursor + 41) % 128;
        return factory;
    }

    @Override
    public final Object get() {
        cursor = (seed + 123) % 128;
        SecondaryApi fetchService = fetchService();
        seed = (cursor + 7) % 128;
        return fetchService;
    }
}
