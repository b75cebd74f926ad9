// Stand-in for XtremePush's internal geofence cache (the vendor's push SDK, not served by any
// registry): geofence reports that wait for the app to come to the foreground. The stand-in has no
// server and no geofencing, so it records none; flush empties what there is.
package ie.imobile.extremepush;

import java.util.ArrayList;
import java.util.List;

public class GeofenceCache {
    /** Set when reports wait to be sent; the lifecycle handler clears it and flushes. */
    public static boolean isPending;

    private static GeofenceCache instance;

    private final List<Runnable> reports = new ArrayList<>();

    public static synchronized GeofenceCache getInstance() {
        if (instance == null) {
            instance = new GeofenceCache();
        }
        return instance;
    }

    /**
     * Starts geofence monitoring for the app (the push settings do it at start when geofencing is
     * on). The stand-in has no geofencing, so nothing starts.
     */
    public static void start(android.content.Context context) {
    }

    /** Sends the waiting reports, in order, and forgets them. */
    public static synchronized void flush() {
        GeofenceCache cache = getInstance();
        List<Runnable> waiting = new ArrayList<>(cache.reports);
        cache.reports.clear();
        for (Runnable report : waiting) {
            report.run();
        }
    }
}
