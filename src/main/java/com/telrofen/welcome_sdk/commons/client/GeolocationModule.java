/*
 * Picks a LocationFetcher by which platform service is present and builds a GeolocationManager
 * around it. createLocationFetcher checks GooglePlayServices first and HuaweiServices second. It
 * returns a Google-based fetcher, a Huawei-based one, or null when neither reports available.
 * createGeolocationManager accepts that possibly null fetcher as it is, so the first method's
 * result can flow straight into the second.
 */
package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.utils.GooglePlayServices;
import com.telrofen.welcome_sdk.commons.utils.HuaweiServices;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

public final class GeolocationModule {
    // Counters used by the generated branch checks.
    private static int cursor;
    private static int seed = 1;

    @Nullable
    public final LocationFetcher createLocationFetcher(Application registerScroller) {
        int i = cursor;
        int i2 = i + 77;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            GooglePlayServices.isAvailable(registerScroller);
            throw null;
        }
        // Google is checked before Huawei, so a device where both services report available gets
        // the Google fetcher.
        if (GooglePlayServices.isAvailable(registerScroller)) {
            GoogleLocationFetcherImpl googleLocationFetcherImpl = new GoogleLocationFetcherImpl(registerScroller);
            int i3 = cursor + 85;
            seed = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return googleLocationFetcherImpl;
        }
        if (HuaweiServices.isAvailable(registerScroller)) {
            return new HuaweiLocationFetcherImpl(registerScroller);
        }
        // Null, not an exception, signals that neither service is available.
        // createGeolocationManager takes the fetcher as @Nullable for this case.
        return null;
    }

    public final GeolocationManager createGeolocationManager(Application registerScroller, @Nullable LocationFetcher locationFetcher) {
        GeolocationManager geolocationManager = new GeolocationManager(registerScroller, locationFetcher);
        seed = (cursor + 85) % 128;
        return geolocationManager;
    }
}
