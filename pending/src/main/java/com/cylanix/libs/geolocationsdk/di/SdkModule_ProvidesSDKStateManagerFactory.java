/*
 * Produces an ISDKStateManager by passing the value read from featureFlagManagerProvider to
 * SdkModule.providesSDKStateManager. The module and that one field are fixed at construction.
 * get() and the static method share the same path, and create() is just the constructor.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;

import ff.a_2;

public final class SdkModule_ProvidesSDKStateManagerFactory implements c_2<ISDKStateManager> {
    private final SdkModule module;

    private final a_2<IFeatureFlagManager> featureFlagManagerProvider;

    public SdkModule_ProvidesSDKStateManagerFactory(SdkModule module,
            a_2<IFeatureFlagManager> featureFlagManagerProvider) {
        this.module = module;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
    }

    @Override
    public ISDKStateManager get() {
        // The feature flag manager is fetched on every call, not once in the constructor. Each
        // state manager is built from whatever the field yields at that time.
        return providesSDKStateManager(module, featureFlagManagerProvider.get());
    }

    public static SdkModule_ProvidesSDKStateManagerFactory create(SdkModule module,
            a_2<IFeatureFlagManager> featureFlagManagerProvider) {
        return new SdkModule_ProvidesSDKStateManagerFactory(module, featureFlagManagerProvider);
    }

    public static ISDKStateManager providesSDKStateManager(SdkModule instance,
            IFeatureFlagManager featureFlagManager) {
        ISDKStateManager ret = instance.providesSDKStateManager(featureFlagManager);
        d_2.q(ret);
        return ret;
    }
}
