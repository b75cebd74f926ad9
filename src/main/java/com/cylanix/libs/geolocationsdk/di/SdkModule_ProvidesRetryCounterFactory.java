/*
 * Obtains a GeoUtilsRetryCounter from SdkModule.providesRetryCounter, which needs no dependencies,
 * so this class holds only the module. get() forwards to the static method, and create() wraps the
 * constructor.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter;

public final class SdkModule_ProvidesRetryCounterFactory implements c_2<GeoUtilsRetryCounter> {
    private final SdkModule module;

    public SdkModule_ProvidesRetryCounterFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public GeoUtilsRetryCounter get() {
        // Each call reaches the module again, so whether callers share one counter is decided
        // there.
        return providesRetryCounter(module);
    }

    public static SdkModule_ProvidesRetryCounterFactory create(SdkModule module) {
        return new SdkModule_ProvidesRetryCounterFactory(module);
    }

    public static GeoUtilsRetryCounter providesRetryCounter(SdkModule instance) {
        GeoUtilsRetryCounter ret = instance.providesRetryCounter();
        d_2.q(ret);
        return ret;
    }
}
