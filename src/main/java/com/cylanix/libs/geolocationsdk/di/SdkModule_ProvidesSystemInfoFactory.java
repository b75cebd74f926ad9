/*
 * Builds an IAttributeProvider by passing two other IAttributeProvider values, one for the device
 * ID and one for battery info, to SdkModule.providesSystemInfo. The constructor stores the module
 * and both a_2 fields. get() reads each field once per call before forwarding through the static
 * method, and create() only calls the constructor.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;

import ff.a_2;

public final class SdkModule_ProvidesSystemInfoFactory implements c_2<IAttributeProvider> {
    private final SdkModule module;

    private final a_2<IAttributeProvider> deviceIDProvider;

    private final a_2<IAttributeProvider> batteryInfoProvider;

    /**
     * Both provider parameters have the same type, a_2<IAttributeProvider>, so swapping them still
     * compiles. Keep device ID first and battery info second here, in create() and in get().
     */
    public SdkModule_ProvidesSystemInfoFactory(SdkModule module,
            a_2<IAttributeProvider> deviceIDProvider,
            a_2<IAttributeProvider> batteryInfoProvider) {
        this.module = module;
        this.deviceIDProvider = deviceIDProvider;
        this.batteryInfoProvider = batteryInfoProvider;
    }

    @Override
    public IAttributeProvider get() {
        return providesSystemInfo(module, deviceIDProvider.get(), batteryInfoProvider.get());
    }

    public static SdkModule_ProvidesSystemInfoFactory create(SdkModule module,
            a_2<IAttributeProvider> deviceIDProvider,
            a_2<IAttributeProvider> batteryInfoProvider) {
        return new SdkModule_ProvidesSystemInfoFactory(module, deviceIDProvider, batteryInfoProvider);
    }

    public static IAttributeProvider providesSystemInfo(SdkModule instance,
            IAttributeProvider deviceIDInfo, IAttributeProvider batteryInfo) {
        IAttributeProvider ret = instance.providesSystemInfo(deviceIDInfo, batteryInfo);
        d_2.q(ret);
        return ret;
    }
}
