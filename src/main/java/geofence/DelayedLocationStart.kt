package geofence

import app.geolocation.LocationTracker
import ie.imobile.extremepush.location.GeoLocationService

/** Starts [tracker]'s location updates again with the same settings (posted while permissions are missing). */
class DelayedLocationStart(
    private val tracker: LocationTracker,
    private val service: GeoLocationService,
    private val locationCheckRate: Long,
    private val locationDistanceFilter: Float,
    private val locationUpdateRate: Long,
) : Runnable {
    override fun run() {
        tracker.startLocationUpdates(service, locationCheckRate, locationDistanceFilter, locationUpdateRate)
    }
}
