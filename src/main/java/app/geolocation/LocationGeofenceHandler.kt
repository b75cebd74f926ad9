/*
 * Handles location fixes passed to a success listener. Each non-null Location is stored in
 * LocationTracker.lastLocation. A BadgeOrLocationTask is queued on ConnectionManager when more
 * than five seconds separate this call from the previous one. Then an exit geofence centred on the
 * fix is registered with a broadcast PendingIntent aimed at GeoLocationBroadcastReceiver.
 * LocationTracker.getLastLocation attaches a new instance of this class to the fused provider's
 * last-location task. The class also serializes a UserInfo model to JSON and maps JSON strings
 * back to integer kind and category values. The other overrides return fixed or newly created
 * values, and state is shared through LocationTracker, GeofenceCache and PushInboxHandler's weak
 * references.
 */
package app.geolocation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CaptureResult
import android.location.Location
import android.text.TextUtils
import androidx.fragment.app.Fragment
import betslip.BetSlipMapper
import camera.CameraCaptureResultHolder
import androidx.camera.core.impl.TagBundle as CaptureTagBundle
import androidx.camera.core.impl.CameraCaptureMetaData.AeState as ExposureState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState as FocusState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState as WhiteBalanceState
import ia.ChannelListener
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.JsonObject
import app.utils.ContextUtils
import com.amplitude.experiment.ExperimentConfig
import app.device.ExperimentProvider
import enumjson.EnumJsonMapper
import app.flow2.GeofenceAddCallback
import geofence.GeofenceCache
import http.ApiResponse
import http.ResponseDeserializer
import ie.imobile.extremepush.location.GeoLocationBroadcastReceiver
import app.support2.JsonConverter
import app.push.Logger2
import app.messaging.BadgeOrLocationTask
import app.messaging.ConnectionManager
import app.messaging.LocationsResponseHandler
import com.datadog.android.api.context.UserInfo as UserModel
import push.PushInboxHandler
import sdkevent.EventListener2
import sdkevent.SdkEvent
import app.enumswitch.LocationSettingsFragment
import util.IntRangeUtils
import app.pelmeto.SentryCacheHandler

class LocationGeofenceHandler : BetSlipMapper, ResponseDeserializer, CameraCaptureResultHolder,
    ExperimentProvider, ChannelListener, OnSuccessListener<Any?>, EventListener2, locationapi.GeofenceHandlerApi {

    override fun sortOrder(): Int {
        return 0
    }

    override fun initialize(context: Context) {
    }

    override fun createFragment(): Fragment {
        return LocationSettingsFragment()
    }

    override fun requiredEvents(): ArrayList<SdkEvent> {
        return ArrayList()
    }

    override fun featureType(): Int {
        return 2
    }

    /**
     * This and the capture-metadata members below return fixed values: an empty tag bundle, a
     * timestamp of -1, no CaptureResult, and UNKNOWN for focus, white balance and exposure.
     */
    override fun tagBundle(): CaptureTagBundle {
        return CaptureTagBundle.emptyBundle()
    }

    override fun mode(): Int {
        return 1
    }

    override fun getTimestamp(): Long {
        return -1L
    }

    override fun createConfig(): ExperimentConfig {
        return ExperimentConfig()
    }

    override fun captureResult(): CaptureResult? {
        return null
    }

    override fun focusState(): FocusState {
        return FocusState.UNKNOWN
    }

    override fun whiteBalanceState(): WhiteBalanceState {
        return WhiteBalanceState.UNKNOWN
    }

    /**
     * Stores the new location, reports it at most every five seconds and
     * places an exit geofence around it.
     */
    override fun onSuccess(result: Any?) {
        // The cast is outside the try block, so a result that is neither null nor a Location
        // throws ClassCastException to the caller, while a null result does nothing.
        val location = result as Location?
        if (location != null) {
            // The fix is cached before any other step, so LocationTracker.getLastLocation returns
            // it even if the app context is gone or a later step throws.
            LocationTracker.lastLocation = location
            try {
                val now = System.currentTimeMillis() / 1000L
                val lastCheck = GeofenceCache.lastCheckSeconds
                // Times are whole seconds, and a report is queued when no earlier call was
                // recorded or the gap is over five: with the last call at 100, a call at 106
                // reports and one at 105 does not.
                if (lastCheck == null || now - lastCheck > 5L) {
                    val connectionManager = ConnectionManager.getInstance()
                    val context = PushInboxHandler.instance.activityRef.get()
                    // The task is queued first and processPendingRequests is asked to drain the
                    // queue afterwards; the context comes from a weak reference, so it can be
                    // null.
                    connectionManager.requestQueue.offer(BadgeOrLocationTask(context, location))
                    connectionManager.processPendingRequests()
                }
                // This is written on every call, including skipped ones, so the gap is measured
                // from the previous call: calls at 100, 103 and 107 report only at 100.
                GeofenceCache.lastCheckSeconds = now
                if (PushInboxHandler.appContext.get() != null) {
                    // When F yields a non-empty string for the app context, that string is parsed
                    // by ContextUtils.parseLocations and handed to
                    // LocationsResponseHandler.registerGeofences.
                    if (!TextUtils.isEmpty(io.sentry.config.a_2.F(PushInboxHandler.appContext.get()))) {
                        val responseHandler = LocationsResponseHandler(PushInboxHandler.appContext.get())
                        val string = io.sentry.config.a_2.F(PushInboxHandler.appContext.get())
                        responseHandler.registerGeofences(ContextUtils.parseLocations(PushInboxHandler.appContext.get(), string))
                    }
                    io.sentry.config.a_2.x0(PushInboxHandler.appContext.get(), location)
                    // A fresh list replaces GeofenceCache.geofences before the add, so both the
                    // cache and the request hold just this one geofence. It has the fixed id, and
                    // its radius is the Float that V returns for key location_distance given
                    // 500.0f.
                    val geofences = ArrayList<Geofence>()
                    GeofenceCache.geofences = geofences
                    // Exit transition around the current position, never expiring
                    geofences.add(
                        Geofence.Builder().setRequestId("XP_Location_GEO")
                            .setCircularRegion(
                                location.latitude, location.longitude,
                                io.sentry.config.a_2.V(PushInboxHandler.appContext.get(), "location_distance", 500.0f)
                            )
                            .setExpirationDuration(-1L).setTransitionTypes(2).build()
                    )
                    // Initial trigger 2 is INITIAL_TRIGGER_EXIT, the same exit condition as the
                    // geofence's transition type.
                    val request = GeofencingRequest.Builder().setInitialTrigger(2)
                        .addGeofences(GeofenceCache.geofences).build()
                    // Action location_check, request code 0 and the same flags match the
                    // PendingIntent that LocationTracker builds for its check-rate request, so
                    // both resolve to one PendingIntent for GeoLocationBroadcastReceiver.
                    val intent = Intent(PushInboxHandler.appContext.get(), GeoLocationBroadcastReceiver::class.java)
                    intent.setAction("location_check")
                    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                    val broadcast = PendingIntent.getBroadcast(PushInboxHandler.appContext.get(), 0, intent, 167772160)
                    // addGeofences returns a Task, so the method moves on before
                    // SentryCacheHandler hears of a failure or GeofenceAddCallback hears of
                    // completion.
                    LocationServices.getGeofencingClient(PushInboxHandler.appContext.get()).addGeofences(request, broadcast)
                        .addOnFailureListener(SentryCacheHandler()).addOnCompleteListener(GeofenceAddCallback() as com.google.android.gms.tasks.OnCompleteListener<Void>)
                    return
                }
            } catch (e: Exception) {
                // Any exception from the report or geofence steps lands here and is logged under a
                // fixed tag and message; lastLocation still holds the new fix set before the try.
                Logger2.logError("LocationsCheckGeofence", "failed to add geofences")
            }
        }
    }

    override fun exposureState(): ExposureState {
        return ExposureState.UNKNOWN
    }

    /**
     * Hands back the response body as it is, with no parsing.
     */
    override fun read(response: ApiResponse): Any? {
        return response.body
    }

    /**
     * Expects a UserInfo model, and id, name and email are written only when non-null: id u1 with
     * null name and email gives just {"id":"u1"} before extra properties.
     */
    override fun serialize(model: Any): String {
        val userModel = model as UserModel
        val json = JsonObject()
        val id = userModel.id
        if (id != null) {
            json.addProperty("id", id)
        }
        val name = userModel.name
        if (name != null) {
            json.addProperty("name", name)
        }
        val email = userModel.email
        if (email != null) {
            json.addProperty("email", email)
        }
        // Each extra key must be a String or the cast throws. Keys in RESERVED_PROPERTIES are
        // skipped, and each kept value is converted by JsonConverter.toJsonElement.
        for (entry in (userModel.additionalProperties as Map<*, *>).entries) {
            val key = entry.key as String
            val value = entry.value
            if (key !in UserModel.RESERVED_PROPERTIES) {
                json.add(key, JsonConverter.toJsonElement(value))
            }
        }
        // asJsonObject on a JsonObject returns that same object, so this is the compact JSON text
        // of json.
        return json.asJsonObject.toString()
    }

    companion object {

        /**
         * Scans the ints from IntRangeUtils.range(5) in order and returns the first whose
         * jsonValueOfKind text equals the input exactly. A string with no match, including one
         * differing only in case, throws NoSuchElementException.
         */
        @JvmStatic
        fun kindFromJson(jsonString: String): Int {
            for (value in IntRangeUtils.range(5)) {
                if (EnumJsonMapper.jsonValueOfKind(value) == jsonString) {
                    return value
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }

        /**
         * Same lookup over IntRangeUtils.range(7) against jsonValueOfCategory, throwing
         * NoSuchElementException when nothing matches.
         */
        @JvmStatic
        fun categoryFromJson(jsonString: String): Int {
            for (value in IntRangeUtils.range(7)) {
                if (EnumJsonMapper.jsonValueOfCategory(value) == jsonString) {
                    return value
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
