/*
 * Combines a last-known-location lookup with several fixed-behaviour service callbacks.
 * requestLastLocation asks the fused location provider for a task and falls back to reflection
 * when the direct call throws; results go to the success or failure callback. Log calls forward to
 * LogWriters.current and redirect its exceptions into Android Log. Consent is always reported as
 * granted and user info is always empty. Lifecycle listeners are started at once and not kept, and
 * the remaining callbacks do nothing.
 */
package app.di10

import analytics.session.CallbackAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.media.CamcorderProfile
import android.util.Log
import app.core.DelegatingFunction
import app.net.ApiResponseHandler
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.datadog.android.core.internal.privacy.ConsentProvider
import com.datadog.android.rum.model.ResourceEvent
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.Lifecycle
import com.datadog.android.privacy.TrackingConsentProviderCallback
import app.url.FactoryExtensions
import provelog.LogWriter
import provelog.LogWriters
import com.datadog.android.api.context.UserInfo
import shared.CamcorderProfileSource
import util.IntRangeUtils
import com.datadog.android.core.internal.user.UserInfoProvider
import com.datadog.android.privacy.TrackingConsent
import java.lang.reflect.InvocationTargetException

open class SdkHelper : HelperContract, ConsentProvider, LogWriter, Lifecycle, ApiResponseHandler(),
    FactoryPools.Resetter<Any>, CamcorderProfileSource, UserInfoProvider {
    companion object {
        // Values are the enum's ordinals; returns the one whose JSON name matches.
        @JvmStatic
        fun fromJsonName(jsonString: String): Int {
            // Indexes ResourceEvent.Method.values() with each candidate and compares its JSON
            // string form to the input; the first exact match wins, and no match throws.
            for (value in IntRangeUtils.ordinals(9)) {
                if (ResourceEvent.Method.values()[value].toJson().asString == jsonString) {
                    return value
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }

        @SuppressLint("MissingPermission")
        @JvmStatic
        fun requestLastLocation(
            context: Context,
            success: CallbackAdapter,
            failure: DelegatingFunction
        ) {
            // The catch takes any Throwable, errors included, not only exceptions; if the
            // reflective fallback also fails, its error is logged and the task is null.
            val fusedLocationTask: Task<Location>? = try {
                with(LocationServices.getFusedLocationProviderClient(context)) { lastLocation }
            } catch (libraryException: Throwable) {
                // Fall back to reflection when the library call itself fails.
                runCatching { getLastLocationReflective(context) }
                    .onFailure { reflectionException ->
                        Log.e(
                            "AW-TMX",
                            "Error while using reflection to access Google Play Services Location",
                            reflectionException
                        )
                    }
                    .getOrNull()
            }

            // A non-null location goes to success, while a null location or a failed task goes to
            // failure. The elvis branch runs only when no task was obtained, because
            // addOnFailureListener itself returns a task, and then failure is called immediately.
            fusedLocationTask?.addOnSuccessListener { location: Location? ->
                if (location != null) success.invoke(location) else failure.invoke()
            }?.addOnFailureListener { failure.invoke() }
                ?: failure.invoke()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun getLastLocationReflective(context: Context): Task<Location> {
            val locationServices = LocationServices.API
            // getFusedLocationProviderClient is static, hence invoke(null, context).
            // getLastLocation is then looked up on the returned object's runtime class, and its
            // result is cast unchecked to Task<Location>.
            val fusedLocationProviderClientInstance =
                LocationServices::class.java
                    .getMethod(
                        "getFusedLocationProviderClient",
                        Context::class.java
                    )
                    .invoke(null, context)
            return fusedLocationProviderClientInstance.javaClass
                .getMethod("getLastLocation")
                .invoke(fusedLocationProviderClientInstance) as Task<Location>
        }
    }

    override fun onAttach(context: Context) {}

    /**
     * Any Exception from the current writer is caught and logged to Android Log, so logging never
     * throws an Exception back to callers; logError below follows the same rule.
     */
    override fun logMessage2(level: Int, message: String) {
        try {
            LogWriters.current.logMessage2(level, message)
        } catch (ex: Exception) {
            Log.e("ProveSDK", "log writer error!", ex)
        }
    }

    override fun getCamcorderProfile(id: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(id, quality)
    }

    override fun unregisterAllCallbacks() {}

    override fun logError(exception: Exception, message: String) {
        try {
            LogWriters.current.logError(exception, message)
        } catch (ex: Exception) {
            Log.e("ProveSDK", "log writer error!", ex)
        }
    }

    override fun setConsent(consent: TrackingConsent) {}

    /**
     * Expects a MutableList and empties it in place; any other type fails the cast.
     */
    override fun reset(listObject: Any) {
        val list = listObject as MutableList<*>
        list.clear()
    }

    override fun addListener(request: LifecycleListener) {
        // Starts the listener immediately and keeps no reference to it, so removeListener has
        // nothing to undo.
        request.onStart()
    }

    /**
     * Both request callbacks log only the response text, with a fixed prefix and tag.
     */
    override fun onRequestSucceeded(result: Int, responseText: String) {
        FactoryExtensions.logWithPrefix("request succeeded ", responseText, "LogResponseHandler")
    }

    override fun removeListener(request: LifecycleListener) {}

    override fun onRequestFailed(
        responseCode: Int,
        responseText: String,
        throwable: Throwable
    ) {
        FactoryExtensions.logWithPrefix("request failed ", responseText, "LogResponseHandler")
    }

    override fun registerCallback(callback: TrackingConsentProviderCallback) {}

    /**
     * setConsent ignores its argument, so this stays GRANTED whatever is set.
     */
    override fun getConsent(): TrackingConsent {
        return TrackingConsent.GRANTED
    }

    override fun hasProfile(id: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(id, quality)
    }

    override fun unregisterCallback(callback: TrackingConsentProviderCallback) {}

    override fun getUserInfo(): UserInfo {
        return UserInfo()
    }
}
