/*
 * Binder carrying a BeaconLocationService reference, which BeaconServiceConnection reads after
 * casting the binder it receives on connect.
 */
package app.beacon;

import android.os.Binder;

import ie.imobile.extremepush.beacons.BeaconLocationService;

public final class LocalBinder extends Binder {
    public final BeaconLocationService service;

    public LocalBinder(BeaconLocationService service) {
        this.service = service;
    }
}
