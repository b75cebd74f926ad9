// Stand-in (see LocationServices): the location kit's fused provider, over the platform's LocationManager.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The newest last known location of the enabled providers (null when none has one); fails without the location
     * permission.
     */
    public Task<Location> getLastLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.fromResult(newest);
        } catch (SecurityException e) {
            return Tasks.fromException(e);
        }
    }
}
