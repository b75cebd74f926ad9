// Stand-in for XtremePush's ie.imobile.extremepush.location.GeoLocationService (the vendor's push
// SDK, not served by any registry): the service behind its geofence monitoring. The stand-in has no
// geofencing, so it binds to nothing and stops when started.
package ie.imobile.extremepush.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GeoLocationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
