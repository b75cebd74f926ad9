/*
 * Builds a ManualIPAddressUseCase by passing five dependencies to
 * SdkModule.providesManualIPAddressUseCase. An instance keeps the module and five a_2 fields, all
 * set once in the constructor. Each get() reads a value from every field and hands them to the
 * static method, which callers that already hold the dependencies can also use. create() is
 * another route to the constructor with the same argument order.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.TaggedEventBus;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;

import ff.a_2;

public final class SdkModule_ProvidesManualIPAddressUseCaseFactory implements c_2<ManualIPAddressUseCase> {
    /**
     * The module does the actual construction in providesManualIPAddressUseCase; this class adds
     * no logic of its own.
     */
    private final SdkModule module;

    private final a_2<TaggedEventBus> busProvider;

    private final a_2<ILocationStore> locationStoreProvider;

    private final a_2<IRegionStore> regionStoreProvider;

    private final a_2<IGeolocationApiNetworkClient> apiNetworkClientProvider;

    private final a_2<ILogHandler> logHandlerProvider;

    public SdkModule_ProvidesManualIPAddressUseCaseFactory(SdkModule module,
            a_2<TaggedEventBus> busProvider,
            a_2<ILocationStore> locationStoreProvider,
            a_2<IRegionStore> regionStoreProvider,
            a_2<IGeolocationApiNetworkClient> apiNetworkClientProvider,
            a_2<ILogHandler> logHandlerProvider) {
        this.module = module;
        this.busProvider = busProvider;
        this.locationStoreProvider = locationStoreProvider;
        this.regionStoreProvider = regionStoreProvider;
        this.apiNetworkClientProvider = apiNetworkClientProvider;
        this.logHandlerProvider = logHandlerProvider;
    }

    @Override
    public ManualIPAddressUseCase get() {
        // Fields are read in declaration order: bus, location store, region store, API client, log
        // handler. Nothing is cached here, so every get() makes one new call to the module, and
        // whether results are shared is up to SdkModule.
        return providesManualIPAddressUseCase(module, busProvider.get(), locationStoreProvider.get(), regionStoreProvider.get(), apiNetworkClientProvider.get(), logHandlerProvider.get());
    }

    public static SdkModule_ProvidesManualIPAddressUseCaseFactory create(SdkModule module,
            a_2<TaggedEventBus> busProvider,
            a_2<ILocationStore> locationStoreProvider,
            a_2<IRegionStore> regionStoreProvider,
            a_2<IGeolocationApiNetworkClient> apiNetworkClientProvider,
            a_2<ILogHandler> logHandlerProvider) {
        return new SdkModule_ProvidesManualIPAddressUseCaseFactory(module, busProvider, locationStoreProvider, regionStoreProvider, apiNetworkClientProvider, logHandlerProvider);
    }

    /**
     * Static path for callers that already hold the five objects. It keeps the argument order of
     * the module method it forwards to.
     */
    public static ManualIPAddressUseCase providesManualIPAddressUseCase(SdkModule instance,
            TaggedEventBus bus, ILocationStore locationStore, IRegionStore regionStore,
            IGeolocationApiNetworkClient apiNetworkClient, ILogHandler logHandler) {
        ManualIPAddressUseCase ret = instance.providesManualIPAddressUseCase(bus, locationStore, regionStore, apiNetworkClient, logHandler);
        d_2.q(ret);
        return ret;
    }
}
