// Stand-in for Huawei Mobile Services' location kit (com.huawei.hms.location), which no registry here serves: the
// identity SDK's HuaweiLocationFetcherImpl reads the device's last location through it. A device service: its fused
// provider answers with the platform LocationManager's newest last known location (see FusedLocationProviderClient).
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
