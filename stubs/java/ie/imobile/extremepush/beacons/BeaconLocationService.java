// Stand-in for XtremePush's ie.imobile.extremepush.beacons.BeaconLocationService (the vendor's
// push SDK beacon service, not served by any registry): the bound service that the push code's
// BeaconServiceController binds before it hands over beacon commands. Binding gives the push
// code's LocalBinder holding this service; the beacon scan itself is not stood in for.
package ie.imobile.extremepush.beacons;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.beacon.LocalBinder;

public class BeaconLocationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }
}
