/*
 * Supplies an androidx Lifecycle by calling SdkModule.providesProcessLifecycle, which takes no
 * arguments, so the module is the only state kept. get() reduces to that single module call, and
 * create() reduces to the constructor.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import androidx.lifecycle.Lifecycle;

public final class SdkModule_ProvidesProcessLifecycleFactory implements c_2<Lifecycle> {
    private final SdkModule module;

    public SdkModule_ProvidesProcessLifecycleFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public Lifecycle get() {
        return providesProcessLifecycle(module);
    }

    public static SdkModule_ProvidesProcessLifecycleFactory create(SdkModule module) {
        return new SdkModule_ProvidesProcessLifecycleFactory(module);
    }

    public static Lifecycle providesProcessLifecycle(SdkModule instance) {
        Lifecycle ret = instance.providesProcessLifecycle();
        d_2.q(ret);
        return ret;
    }
}
