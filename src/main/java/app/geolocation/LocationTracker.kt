/*
 * Starts fused-provider location updates for a GeoLocationService and keeps shared location state
 * in its companion: the provider client, the last fix and a failure counter. startLocationUpdates
 * records the service's application context and retries later through DelayedLocationStart when
 * DialogHost.hasPermissions fails. Otherwise it registers a low-power check request and,
 * optionally, a balanced update request, both as broadcasts to GeoLocationBroadcastReceiver.
 * getLastLocation returns the cached fix and, when asked to refresh, lets LocationGeofenceHandler
 * replace it once the provider answers. The remaining members supply fixed values, a settings
 * fragment, a preference summary and level-gated console output.
 */
package app.geolocation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import betslip.BetSlipStore
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import dialog.DialogHost
import enumjson.EnumJsonMapper
import experiment.ExperimentLogger
import geofence.DelayedLocationStart
import ie.imobile.extremepush.location.GeoLocationBroadcastReceiver
import ie.imobile.extremepush.location.GeoLocationService
import lifecycle.LifecycleCallback
import listener.ConfigChangeListener
import app.push.Logger2
import loglevel.LogLevel2
import push.PushInboxHandler
import sdk.SdkCore
import sdkevent.EventListener2
import sdkevent.SdkEvent
import app.enumswitch.SettingsFragment
import util.IntRangeUtils
import worker.Worker2
import worker.WorkerFactory
import worker.WorkerImpl
import java.lang.ref.WeakReference

class LocationTracker : BetSlipStore, ConfigChangeListener, WorkerFactory, ExperimentLogger, LifecycleCallback,
    EventListener2, locationapi.LocationTrackerApi {

    override fun sortOrder(): Int {
        return 0
    }

    override fun createFragment(): Fragment {
        return SettingsFragment()
    }

    override fun requiredEvents(): ArrayList<SdkEvent> {
        return arrayListOf(SdkEvent.SDK_READY)
    }

    override fun initialize(context: Context) {
    }

    /**
     * The preference must be an EditTextPreference or the cast throws. Empty or null text yields
     * the string resource, and any other text yields null.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        return if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) editTextPreference.context.getString(2131952153) else null
    }

    override fun attach(sdkCore: SdkCore, context: Context) {
    }

    override fun call(): Worker2 {
        return WorkerImpl(16)
    }

    override fun featureType(): Int {
        return 0
    }

    /**
     * log is invoked only when the check passes, and its result must be a String. The check
     * compares two fixed LogLevel2 constants, so whether anything prints depends only on that
     * enum's order.
     */
    fun debug(log: Function0<*>) {
        if (LogLevel2.ERROR.compareTo(LogLevel2.DEBUG) <= 0) {
            val message = "DEBUG [Experiment] " + (log.invoke() as String)
            println(message)
        }
    }

    /**
     * locationCheckRate counts minutes for the request interval but seconds for the permission
     * retry, locationUpdateRate counts seconds, and locationDistanceFilter is the smallest
     * displacement for the check request.
     */
    fun startLocationUpdates(
        service: GeoLocationService,
        locationCheckRate: Long,
        locationDistanceFilter: Float,
        locationUpdateRate: Long
    ) {
        // Set before the permission check, so PushInboxHandler.appContext points at this service's
        // application context even on the retry path, where LocationGeofenceHandler later reads
        // it.
        PushInboxHandler.appContext = WeakReference(service.applicationContext)
        // Handler() binds to the calling thread's Looper, so this needs a thread with one; a rate
        // of 5 retries after 5000 ms, and nothing is requested on this pass.
        if (!DialogHost.hasPermissions(service)) {
            // Retry once the permissions may have been granted
            Handler().postDelayed(
                DelayedLocationStart(this, service, locationCheckRate, locationDistanceFilter, locationUpdateRate),
                locationCheckRate * 1000L
            )
            return
        }
        // Cleared to 0 each time permissions pass, before any request is attempted.
        failureCount = 0
        try {
            val request = LocationRequest.create()
            // 104 is PRIORITY_LOW_POWER.
            request.setPriority(104)
            // A locationCheckRate of 5 gives a 300000 ms interval and a 150000 ms fastest
            // interval.
            val interval = 60000L * locationCheckRate
            request.setInterval(interval)
            request.setFastestInterval(interval / 2L)
            request.setSmallestDisplacement(locationDistanceFilter)
            val intent = Intent(service, GeoLocationBroadcastReceiver::class.java)
            // The action keeps this PendingIntent apart from the location_update one below, since
            // both share request code 0 and the receiver class.
            intent.setAction("location_check")
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            val broadcast = PendingIntent.getBroadcast(service, 0, intent, 167772160)
            // The client is created lazily and kept in the companion, so both requests and
            // getLastLocation share one instance.
            if (fusedClient == null) {
                fusedClient = LocationServices.getFusedLocationProviderClient(service)
            }
            fusedClient!!.requestLocationUpdates(request, broadcast)
        } catch (e: Exception) {
            Logger2.logError("n", "Location runtime permission revoked?")
            Logger2.logWarning("n", e.message)
        }
        // The second request is skipped when U returns true for low_power_geo or
        // locationUpdateRate is 0 or less; a failure in the first request's try does not prevent
        // it. A rate of 30 gives a 30000 ms interval.
        if (!io.sentry.config.a_2.U(service, "low_power_geo", false) && locationUpdateRate > 0L) {
            try {
                val request = LocationRequest.create()
                // 102 is PRIORITY_BALANCED_POWER_ACCURACY, and no fastest interval or displacement
                // filter is set for this request.
                request.setPriority(102)
                request.setInterval(locationUpdateRate * 1000L)
                val intent = Intent(service, GeoLocationBroadcastReceiver::class.java)
                intent.setAction("location_update")
                // FLAG_UPDATE_CURRENT
                val broadcast = PendingIntent.getBroadcast(service, 0, intent, 134217728)
                Logger2.logError("n", "Google API Connected - setLocationCheckRate")
                if (fusedClient == null) {
                    fusedClient = LocationServices.getFusedLocationProviderClient(service)
                }
                fusedClient!!.requestLocationUpdates(request, broadcast)
            } catch (e: Exception) {
                Logger2.logError("n", "Location runtime permission revoked?")
                Logger2.logWarning("n", e.message)
            }
        }
    }

    /**
     * Works like debug, but is gated on VERBOSE.
     */
    fun verbose(log: Function0<*>) {
        if (LogLevel2.ERROR.compareTo(LogLevel2.VERBOSE) <= 0) {
            val message = "VERBOSE [Experiment] " + (log.invoke() as String)
            println(message)
        }
    }

    companion object {

        @JvmField
        var instance: LocationTracker? = null

        @JvmField
        var cachedInstance: LocationTracker? = null

        @JvmField
        var failureCount: Int = 0

        /**
         * Null until startLocationUpdates passes the permission check.
         */
        @JvmField
        var fusedClient: FusedLocationProviderClient? = null

        /**
         * Latest fix, written by LocationGeofenceHandler.onSuccess and returned by
         * getLastLocation.
         */
        @JvmField
        var lastLocation: Location? = null

        /**
         * Returns the first int from IntRangeUtils.range(4) whose jsonValueOfState equals the
         * input, or throws NoSuchElementException when none does.
         */
        @JvmStatic
        fun stateFromJson(jsonString: String): Int {
            for (value in IntRangeUtils.range(4)) {
                if (EnumJsonMapper.jsonValueOfState(value) == jsonString) {
                    return value
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }

        /**
         * Creates cachedInstance on the first call and returns that same object afterwards; the
         * separate instance field is not touched.
         */
        @JvmStatic
        fun getInstance(): LocationTracker {
            if (cachedInstance == null) {
                cachedInstance = LocationTracker()
            }
            return cachedInstance!!
        }

        /** Returns the last known location, optionally requesting a fresh one first. */
        @JvmStatic
        fun getLastLocation(refresh: Boolean): Location? {
            // With refresh set, the new fix arrives later through
            // LocationGeofenceHandler.onSuccess, so this call still returns the previous value. If
            // fusedClient is still null, the !! throws, the catch logs it and the cached value is
            // returned.
            try {
                if (refresh) {
                    fusedClient!!.lastLocation.addOnSuccessListener(LocationGeofenceHandler())
                }
                return lastLocation
            } catch (e: Exception) {
                Logger2.logError("n", "Location runtime permission revoked?")
                Logger2.logWarning("n", e.message)
                return lastLocation
            }
        }
    }
}
