/*
 * Puts several unrelated callback roles in one class: a pool factory that makes SHA-256 digest
 * wrappers, a task completion listener that logs whether a geofence was added, and lifecycle hooks
 * that do nothing. The companion holds a shared instance field plus two helpers, one mapping a
 * JSON string to a provider type ordinal and one reading monotonic time in microseconds.
 */
package app.flow2

import android.content.Context
import app.push.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import digest.DigestWrapper
import events.EventSink
import com.bumptech.glide.util.pool.FactoryPools.Factory
import io.sentry.android.core.K_2
import com.datadog.android.rum.model.ResourceEvent
import listener.Listener
import sdk.SdkCore
import util.IntRangeUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

class GeofenceAddCallback : ImageWrapper, Factory<Any>, Listener, OnCompleteListener<Any>, K_2, EventSink {
    
    companion object {
        private const val TAG = "LocationsCheckGeofence"
        
        @JvmField
        var instance: GeofenceAddCallback? = null

        // Finds the ordinal whose JSON value equals the given string
        @JvmStatic
        fun fromJsonString(jsonString: String): Int {
            for (value in IntRangeUtils.ordinals(14)) {
                // Returns the first ordinal whose provider type serializes to a JSON string equal
                // to the argument.
                if (ResourceEvent.ProviderType.values()[value].toJson().asString == jsonString) {
                    return value
                }
            }
            // No match throws instead of returning a sentinel ordinal.
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }

        // Monotonic time in microseconds
        @JvmStatic
        fun nanoTimeMicros(): Long {
            // nanoTime has an arbitrary origin, so these values only mean something as differences
            // between two calls.
            return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        }
    }

    override fun onAttach(context: Context?) {
    }

    override fun register(sdkCore: SdkCore, context: Context) {
    }

    override fun create(): Any {
        try {
            // Each call makes a new MessageDigest, since a digest holds running state and one
            // instance is not safe to share across threads.
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            // Java platforms are required to provide SHA-256, so the checked exception is only
            // rethrown unchecked.
            throw RuntimeException(e)
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onComplete(task: Task<Any>) {
        try {
            if (task.isSuccessful) {
                Logger2.d(TAG, "New LocationsCheck geo added")
            } else {
                Logger2.d(TAG, "New LocationsCheck geo not added")
            }
        } catch (e: Exception) {
            // An exception from the check or the logging is logged, not thrown back into the task
            // framework.
            Logger2.error(e, TAG)
        }
    }

    override fun shutdown() {
        // No-op
    }

}
