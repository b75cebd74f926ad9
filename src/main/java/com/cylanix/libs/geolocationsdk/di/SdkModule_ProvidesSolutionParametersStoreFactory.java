/*
 * Supplies an ISolutionParametersStore from SdkModule.providesSolutionParametersStore, which takes
 * no arguments, so the module is the only state held. get() goes through the static method, and
 * create() goes through the constructor.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;

public final class SdkModule_ProvidesSolutionParametersStoreFactory implements c_2<ISolutionParametersStore> {
    private final SdkModule module;

    public SdkModule_ProvidesSolutionParametersStoreFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public ISolutionParametersStore get() {
        // The module is called again each time, so any sharing of one store between users depends
        // on SdkModule.
        return providesSolutionParametersStore(module);
    }

    public static SdkModule_ProvidesSolutionParametersStoreFactory create(SdkModule module) {
        return new SdkModule_ProvidesSolutionParametersStoreFactory(module);
    }

    public static ISolutionParametersStore providesSolutionParametersStore(SdkModule instance) {
        ISolutionParametersStore ret = instance.providesSolutionParametersStore();
        d_2.q(ret);
        return ret;
    }
}
