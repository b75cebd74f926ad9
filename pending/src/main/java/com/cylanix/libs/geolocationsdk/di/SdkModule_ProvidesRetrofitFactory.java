/*
 * Builds a Retrofit instance through SdkModule from an event poster, an auth provider, an auth
 * status checker and a config store. The constructor stores the module and four a_2 fields. get()
 * pulls one value from each field and passes them to the static providesRetrofit, and create()
 * only calls the constructor. No field changes after construction.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.EventPoster;

import retrofit2.Retrofit;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker;

import ff.a_2;

/**
 * Produces Retrofit through SdkModule.providesRetrofit from four dependencies. They all have different
 * types, so a reordered argument list fails to compile instead of being wired wrongly.
 */
public final class SdkModule_ProvidesRetrofitFactory implements c_2<Retrofit> {
    private final SdkModule module;

    private final a_2<EventPoster> eventBusProvider;

    private final a_2<IAuthProvider> authProvider;

    private final a_2<GeoUtilsAuthStatusChecker> authStatusCheckerProvider;

    private final a_2<IConfigStore> configStoreProvider;

    public SdkModule_ProvidesRetrofitFactory(SdkModule module,
            a_2<EventPoster> eventBusProvider,
            a_2<IAuthProvider> authProvider,
            a_2<GeoUtilsAuthStatusChecker> authStatusCheckerProvider,
            a_2<IConfigStore> configStoreProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.authProvider = authProvider;
        this.authStatusCheckerProvider = authStatusCheckerProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public Retrofit get() {
        // Each call reads all four fields again and calls the module again. Any reuse of one
        // Retrofit across calls therefore depends on SdkModule and on what the fields return.
        return providesRetrofit(module, eventBusProvider.get(), authProvider.get(), authStatusCheckerProvider.get(), configStoreProvider.get());
    }

    public static SdkModule_ProvidesRetrofitFactory create(SdkModule module,
            a_2<EventPoster> eventBusProvider,
            a_2<IAuthProvider> authProvider,
            a_2<GeoUtilsAuthStatusChecker> authStatusCheckerProvider,
            a_2<IConfigStore> configStoreProvider) {
        return new SdkModule_ProvidesRetrofitFactory(module, eventBusProvider, authProvider, authStatusCheckerProvider, configStoreProvider);
    }

    /**
     * Usable without an instance when the four objects are already built; get() also routes
     * through here.
     */
    public static Retrofit providesRetrofit(SdkModule instance, EventPoster eventBus,
            IAuthProvider authProvider, GeoUtilsAuthStatusChecker authStatusChecker,
            IConfigStore configStore) {
        Retrofit ret = instance.providesRetrofit(eventBus, authProvider, authStatusChecker, configStore);
        d_2.q(ret);
        return ret;
    }
}
