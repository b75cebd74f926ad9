// Stand-in for XtremePush's ie.imobile.extremepush.receivers.CoreBroadcastReceiver (the vendor's
// push SDK, not served by any registry): the receiver of a push notification's delete intent
// ("ie.imobile.extremepush.NOTIFICATION_CLEARED"), which also holds the SDK's checks that the push
// settings make before starting beacons and geofences. The stand-in has no server to report a
// cleared notification to, so it records nothing.
package ie.imobile.extremepush.receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class CoreBroadcastReceiver extends BroadcastReceiver {

    /** Whether the device can scan for Bluetooth LE beacons (beacons start only then). */
    public static boolean a(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Whether the app holds a location permission (beacons and geofences start only then). */
    public static boolean b(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
