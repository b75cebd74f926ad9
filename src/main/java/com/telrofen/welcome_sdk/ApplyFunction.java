/*
 * RxJava Function that combines each item with a stored value. Variant 0 wraps the item with an
 * OnDeviceGeolocationResult through GeolocationResultMapper, and any other variant creates a
 * session from it on an IncodeWelcome. The stored value must match the variant's type, or apply
 * throws ClassCastException.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;
import io.reactivex.rxjava3.functions.Function;

public final class ApplyFunction implements Function {
    public final int variant;
    public final Object value;

    public ApplyFunction(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return GeolocationResultMapper.wrapResult((OnDeviceGeolocationResult) this.value, obj);
            default:
                return IncodeWelcome.createSessionFromObject((IncodeWelcome) this.value, obj);
        }
    }
}
