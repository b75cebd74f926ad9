// Stand-in for XtremePush's ie.imobile.extremepush.location.GeoLocationBroadcastReceiver (the
// vendor's push SDK, not served by any registry): the receiver that the location updates'
// PendingIntents ("location_check", "location_update") target. The stand-in has no location
// reporting, so it reports nothing.
package ie.imobile.extremepush.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeoLocationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
