// Stand-in for XtremePush's ie.imobile.extremepush.beacons.BeaconLocationReceiver (the vendor's push
// SDK, not served by any registry; its members keep the SDK's own short names): the beacon scanner
// that the push settings start when beacons are on. The stand-in has no beacon scanning: it keeps
// the application context it is given and starts nothing.
package ie.imobile.extremepush.beacons;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeaconLocationReceiver {
    /** The application context the scanner works in. */
    public static Context m;

    /** The monitored beacon UUIDs, uppercased. */
    public static Set<String> n = new HashSet<>();

    /** The scan filters built from n (b()). */
    public static List<ScanFilter> b;

    /** The scan settings and callback of the scan; the stand-in sets none. */
    public static ScanSettings c;
    public static ScanCallback d;

    /** The Bluetooth adapter scanned with; the stand-in has none. */
    public static BluetoothAdapter e;

    /** The delay in ms before the scan runnable runs again, and the values it switches between. */
    public static int g;
    public static int h;
    public static int i;
    public static int j;

    /** When the scan runnable last ran. */
    public static long o;

    /** The handler the scan runnable posts itself on. */
    public static Handler l;

    /** The beacons seen in range, each with its last sighting. */
    public static Map q = new HashMap();

    /** The beacons currently in range. */
    public List a = new ArrayList();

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

    /** The scan filters for the monitored UUIDs; the stand-in scans for none. */
    public static List<ScanFilter> b() {
        return new ArrayList<>();
    }

    /** Stops the running scan; the stand-in has none. */
    public static void g() {
    }

    /** Reports the beacons that left range; the stand-in has none. */
    public void d() {
    }
}
