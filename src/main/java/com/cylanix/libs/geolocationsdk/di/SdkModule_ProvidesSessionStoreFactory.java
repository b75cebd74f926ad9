/*
 * Builds an IGeolocationSessionStore from an EventPoster through SdkModule.providesSessionStore.
 * The constructor keeps the module and busProvider. get() reads busProvider on every call and
 * passes the value through the static providesSessionStore, and create() only calls the
 * constructor.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.EventPoster;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;

import ff.a_2;

public final class SdkModule_ProvidesSessionStoreFactory implements c_2<IGeolocationSessionStore> {
    private final SdkModule module;

    private final a_2<EventPoster> busProvider;

    public SdkModule_ProvidesSessionStoreFactory(SdkModule module,
            a_2<EventPoster> busProvider) {
        this.module = module;
        this.busProvider = busProvider;
    }

    @Override
    public IGeolocationSessionStore get() {
        // The poster is read at call time, so a session store built later gets whatever
        // busProvider yields then.
        return providesSessionStore(module, busProvider.get());
    }

    public static SdkModule_ProvidesSessionStoreFactory create(SdkModule module,
            a_2<EventPoster> busProvider) {
        return new SdkModule_ProvidesSessionStoreFactory(module, busProvider);
    }

    public static IGeolocationSessionStore providesSessionStore(SdkModule instance,
            EventPoster bus) {
        IGeolocationSessionStore ret = instance.providesSessionStore(bus);
        d_2.q(ret);
        return ret;
    }
}
