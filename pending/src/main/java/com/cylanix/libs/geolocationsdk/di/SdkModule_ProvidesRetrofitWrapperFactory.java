package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import retrofit2.Retrofit;

import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;

import ff.a_2;

/**
 * Each get() first obtains a Retrofit from retrofitProvider and only then asks the module to wrap it.
 * The wrapper receives whatever retrofitProvider returns at that moment.
 */
public final class SdkModule_ProvidesRetrofitWrapperFactory implements c_2<RetrofitWrapper> {
    private final SdkModule module;

    private final a_2<Retrofit> retrofitProvider;

    public SdkModule_ProvidesRetrofitWrapperFactory(SdkModule module,
            a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitWrapper get() {
        return providesRetrofitWrapper(module, retrofitProvider.get());
    }

    public static SdkModule_ProvidesRetrofitWrapperFactory create(SdkModule module,
            a_2<Retrofit> retrofitProvider) {
        return new SdkModule_ProvidesRetrofitWrapperFactory(module, retrofitProvider);
    }

    public static RetrofitWrapper providesRetrofitWrapper(SdkModule instance, Retrofit retrofit) {
        RetrofitWrapper ret = instance.providesRetrofitWrapper(retrofit);
        d_2.q(ret);
        return ret;
    }
}
