package geofence

import com.google.android.gms.location.Geofence

/**
 * The location check's state between two locations: when the last one was reported (seconds since
 * the epoch, null before the first) and the geofences last placed.
 */
object GeofenceCache {
    @JvmField
    var lastCheckSeconds: Long? = null

    @JvmField
    var geofences: List<Geofence> = ArrayList()
}
