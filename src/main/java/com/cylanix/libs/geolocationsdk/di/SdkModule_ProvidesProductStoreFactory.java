/*
 * Builds an IProductStore by passing an EventPoster to SdkModule.providesProductStore. The module
 * and the busProvider field are set in the constructor. get() reads busProvider on each call and
 * goes through the static method, which direct callers can also use.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.EventPoster;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.store.IProductStore;

import ff.a_2;

public final class SdkModule_ProvidesProductStoreFactory implements c_2<IProductStore> {
    private final SdkModule module;

    private final a_2<EventPoster> busProvider;

    public SdkModule_ProvidesProductStoreFactory(SdkModule module,
            a_2<EventPoster> busProvider) {
        this.module = module;
        this.busProvider = busProvider;
    }

    @Override
    public IProductStore get() {
        // Nothing is cached here, so every get() asks the module for a store again.
        return providesProductStore(module, busProvider.get());
    }

    public static SdkModule_ProvidesProductStoreFactory create(SdkModule module,
            a_2<EventPoster> busProvider) {
        return new SdkModule_ProvidesProductStoreFactory(module, busProvider);
    }

    public static IProductStore providesProductStore(SdkModule instance, EventPoster bus) {
        IProductStore ret = instance.providesProductStore(bus);
        d_2.q(ret);
        return ret;
    }
}
