// Stand-in for XtremePush's ie.imobile.extremepush.beacons.BeaconLocationReceiver (the vendor's push
// SDK, not served by any registry; its members keep the SDK's own short names): the beacon scanner
// that the push settings start when beacons are on. The stand-in has no beacon scanning: it keeps
// the application context it is given and starts nothing.
package ie.imobile.extremepush.beacons;

import android.content.Context;

public class BeaconLocationReceiver {
    /** The application context the scanner works in. */
    public static Context m;

    private static BeaconLocationReceiver instance;

    /** The one scanner. */
    public static synchronized BeaconLocationReceiver a() {
        if (instance == null) {
            instance = new BeaconLocationReceiver();
        }
        return instance;
    }

    /** Sets the scanner up in the context's application. */
    public static void c(Context context) {
        m = context.getApplicationContext();
    }

    /** Prepares the scan; the stand-in has none. */
    public static void e() {
    }

    /** Starts scanning; the stand-in has no beacon scanning. */
    public void f() {
    }
}
