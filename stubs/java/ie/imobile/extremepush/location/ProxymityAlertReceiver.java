// Stand-in for XtremePush's ie.imobile.extremepush.location.ProxymityAlertReceiver (the vendor's
// push SDK, not served by any registry): the receiver that the geofences' PendingIntent targets and
// that reports a geofence transition. The stand-in has no geofencing, so it reports nothing.
package ie.imobile.extremepush.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProxymityAlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
