/*
 * Builds a SolutionSwitchboardUseCase by handing nine dependencies to
 * SdkModule.providesSolutionSwitchboardUseCase. The constructor stores the module and nine a_2
 * fields. get() reads each field once per call and forwards the values through the static method,
 * and create() only calls the constructor. Code that already holds the nine objects can call the
 * static method directly. Nothing is cached here, so each get() is one new call into the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.TaggedEventBus;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;

import ff.a_2;

public final class SdkModule_ProvidesSolutionSwitchboardUseCaseFactory implements c_2<SolutionSwitchboardUseCase> {
    private final SdkModule module;

    private final a_2<IGeolocationApiNetworkClient> apiClientProvider;

    /**
     * Its value is the second argument, futureEventBus, of the module method, and it is the only
     * event bus this class passes on.
     */
    private final a_2<TaggedEventBus> futureEventBusProvider;

    private final a_2<ICallbackStore> callbackStoreProvider;

    private final a_2<ILogHandler> logHandlerProvider;

    private final a_2<ISDKStateManager> sdkStateManagerProvider;

    private final a_2<ISolutionParametersStore> solutionParametersStoreProvider;

    private final a_2<IConfigStore> configStoreProvider;

    private final a_2<IFeatureFlagManager> featureFlagManagerProvider;

    private final a_2<IRadarManager> radarManagerProvider;

    /**
     * All nine a_2 parameters carry different type arguments. Passing them in the wrong order
     * therefore fails to compile rather than wiring one dependency into another's slot.
     */
    public SdkModule_ProvidesSolutionSwitchboardUseCaseFactory(SdkModule module,
            a_2<IGeolocationApiNetworkClient> apiClientProvider,
            a_2<TaggedEventBus> futureEventBusProvider,
            a_2<ICallbackStore> callbackStoreProvider,
            a_2<ILogHandler> logHandlerProvider,
            a_2<ISDKStateManager> sdkStateManagerProvider,
            a_2<ISolutionParametersStore> solutionParametersStoreProvider,
            a_2<IConfigStore> configStoreProvider,
            a_2<IFeatureFlagManager> featureFlagManagerProvider,
            a_2<IRadarManager> radarManagerProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.futureEventBusProvider = futureEventBusProvider;
        this.callbackStoreProvider = callbackStoreProvider;
        this.logHandlerProvider = logHandlerProvider;
        this.sdkStateManagerProvider = sdkStateManagerProvider;
        this.solutionParametersStoreProvider = solutionParametersStoreProvider;
        this.configStoreProvider = configStoreProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.radarManagerProvider = radarManagerProvider;
    }

    @Override
    public SolutionSwitchboardUseCase get() {
        // Fields are read left to right in the order the module expects, from the API client
        // through to the radar manager. Each field is read on every call; none is read once in the
        // constructor.
        return providesSolutionSwitchboardUseCase(module, apiClientProvider.get(), futureEventBusProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get(), sdkStateManagerProvider.get(), solutionParametersStoreProvider.get(), configStoreProvider.get(), featureFlagManagerProvider.get(), radarManagerProvider.get());
    }

    public static SdkModule_ProvidesSolutionSwitchboardUseCaseFactory create(SdkModule module,
            a_2<IGeolocationApiNetworkClient> apiClientProvider,
            a_2<TaggedEventBus> futureEventBusProvider,
            a_2<ICallbackStore> callbackStoreProvider,
            a_2<ILogHandler> logHandlerProvider,
            a_2<ISDKStateManager> sdkStateManagerProvider,
            a_2<ISolutionParametersStore> solutionParametersStoreProvider,
            a_2<IConfigStore> configStoreProvider,
            a_2<IFeatureFlagManager> featureFlagManagerProvider,
            a_2<IRadarManager> radarManagerProvider) {
        // create() adds nothing beyond the constructor. Both paths yield an instance that reads
        // its dependencies only when get() runs.
        return new SdkModule_ProvidesSolutionSwitchboardUseCaseFactory(module, apiClientProvider, futureEventBusProvider, callbackStoreProvider, logHandlerProvider, sdkStateManagerProvider, solutionParametersStoreProvider, configStoreProvider, featureFlagManagerProvider, radarManagerProvider);
    }

    /**
     * Shared by get() and by direct callers. It does nothing with the nine objects except pass
     * them, unchanged and in the same order, to the module.
     */
    public static SolutionSwitchboardUseCase providesSolutionSwitchboardUseCase(SdkModule instance,
            IGeolocationApiNetworkClient apiClient, TaggedEventBus futureEventBus,
            ICallbackStore callbackStore, ILogHandler logHandler, ISDKStateManager sdkStateManager,
            ISolutionParametersStore solutionParametersStore, IConfigStore configStore,
            IFeatureFlagManager featureFlagManager, IRadarManager radarManager) {
        SolutionSwitchboardUseCase ret = instance.providesSolutionSwitchboardUseCase(apiClient, futureEventBus, callbackStore, logHandler, sdkStateManager, solutionParametersStore, configStore, featureFlagManager, radarManager);
        d_2.q(ret);
        return ret;
    }
}
