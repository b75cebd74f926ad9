package io.sentry.config

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ComplexColorCompat
import caller.CallableMember
import java.text.Collator
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass

/**
 * Static helpers that the shrinker merged into one class. Most of them read and write the push
 * SDK's preferences (the settings that push/PushSettings saves and the push, inbox, location and
 * beacon code reads); the others hand on to CameraX's executors, Compose's brushes and Kotlin
 * reflection.
 */
object a_2 {
    private const val PREFERENCES = "push_settings"
    private const val DEVICE_ID = "SHARED_DEVICE_ID"
    private const val AUTH_TOKEN = "SHARED_AUTH_TOKEN"
    private const val USER_ID = "SHARED_USER_ID"
    private const val DEVICE_USER_ID = "SHARED_DEVICE_USER_ID"
    private const val INBOX = "SHARED_INBOX"
    private const val INBOX_BADGE = "SHARED_INBOX_BADGE"
    private const val INBOX_LAST_UPDATED = "SHARED_INBOX_LAST_UPDATED"
    private const val LOCATIONS = "SHARED_LOCATIONS"
    private const val BEACON_UUIDS = "SHARED_BEACON_UUIDS"
    private const val APP_FOREGROUND = "SHARED_APP_FOREGROUND"
    private const val SUBSCRIPTION_STATUS = "SHARED_SUBSCRIPTION_STATUS"
    private const val GEOCODE = "current device latitude"

    /** The intent of the last opened notification, applied to the next activity that starts or resumes. */
    @JvmField
    var f: Intent? = null

    /** The preferences can be reached only through a context. */
    @JvmStatic
    fun l(context: Context?): Boolean = context != null

    @JvmStatic
    fun S(context: Context): SharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @JvmStatic
    fun Y(context: Context?, key: String, defaultValue: String?): String? =
        if (l(context)) S(context!!).getString(key, defaultValue) else defaultValue

    @JvmStatic
    fun U(context: Context?, key: String, defaultValue: Boolean): Boolean =
        if (l(context)) S(context!!).getBoolean(key, defaultValue) else defaultValue

    @JvmStatic
    fun W(context: Context?, defaultValue: Int, key: String): Int =
        if (l(context)) S(context!!).getInt(key, defaultValue) else defaultValue

    @JvmStatic
    fun X(context: Context?, key: String, defaultValue: Long): Long =
        if (l(context)) S(context!!).getLong(key, defaultValue) else defaultValue

    @JvmStatic
    fun V(context: Context?, key: String, defaultValue: Float): Float =
        if (l(context)) S(context!!).getFloat(key, defaultValue) else defaultValue

    private fun put(context: Context?, key: String, value: String?) {
        if (l(context)) {
            S(context!!).edit().putString(key, value).apply()
        }
    }

    /** Push messages (the token is requested only when this is on). */
    @JvmStatic
    fun G(context: Context?): Boolean = U(context, "gcm_enabled", false)

    /** In-app messages. */
    @JvmStatic
    fun K(context: Context?): Boolean = U(context, "inapp_enabled", false)

    /** Geofencing and location reports. */
    @JvmStatic
    fun H(context: Context?): Boolean = U(context, "geo_enabled", false)

    /** Beacon monitoring. */
    @JvmStatic
    fun B(context: Context?): Boolean = U(context, "beacon_enabled", false)

    /** Chooses the xp_ notification channels over the xp_nd_ ones. */
    @JvmStatic
    fun N(context: Context?): Boolean = U(context, "SHARED_NOTIFICATION_DOTS_ENABLED", true)

    /** The id the server gave this device on registration; "" while it is not registered. */
    @JvmStatic
    fun P(context: Context?): String = Y(context, DEVICE_ID, "") ?: ""

    @JvmStatic
    fun B0(context: Context?, deviceId: String?) = put(context, DEVICE_ID, deviceId)

    @JvmStatic
    fun Q(context: Context?): String = Y(context, "server_url", "") ?: ""

    @JvmStatic
    fun R(context: Context?): String? = Y(context, AUTH_TOKEN, "")

    @JvmStatic
    fun J(context: Context?): String? = Y(context, "SHARED_ICON", null)

    /** The user id set by the app; "" when none is set. */
    @JvmStatic
    fun D(context: Context?): String = Y(context, USER_ID, "") ?: ""

    /** The user id the device was first given, reported in device updates. */
    @JvmStatic
    fun T(context: Context?): String = Y(context, DEVICE_USER_ID, "") ?: ""

    @JvmStatic
    fun C0(context: Context?, userId: String?) = put(context, DEVICE_USER_ID, userId)

    /** The number of unread inbox messages shown on the badge. */
    @JvmStatic
    fun L(context: Context?): Int = W(context, 0, INBOX_BADGE)

    /** Saves the inbox and the time of the save, in seconds, that decides when it expires. */
    @JvmStatic
    fun w0(context: Context?, inbox: String?) {
        if (l(context)) {
            S(context!!).edit()
                .putString(INBOX, inbox)
                .putLong(INBOX_LAST_UPDATED, System.currentTimeMillis() / 1000L)
                .apply()
        }
    }

    /** The last locations response; null when none was saved. */
    @JvmStatic
    fun O(context: Context?): String? = Y(context, LOCATIONS, null)

    @JvmStatic
    fun z0(context: Context?, response: String?) = put(context, LOCATIONS, response)

    /** The saved locations, whose geofences are placed again around each new position. */
    @JvmStatic
    fun F(context: Context?): String? = O(context)

    /** Saves the country code of the position, lower case, for the device's country. */
    @JvmStatic
    fun x0(context: Context?, location: Location) {
        if (!l(context)) {
            return
        }
        try {
            @Suppress("DEPRECATION")
            val address = Geocoder(context!!, Locale.US).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()
            val countryCode = address?.countryCode
            if (countryCode != null && countryCode.length == 2) {
                put(context, GEOCODE, countryCode.lowercase(Locale.US))
            }
        } catch (e: Exception) {
            // No geocoder or no network: the country falls back to the SIM's.
        }
    }

    /** The beacon UUIDs in monitoring, sorted by the default collator. */
    @JvmStatic
    fun I(context: Context?): TreeSet<String> {
        val uuids = TreeSet<String>(Collator.getInstance())
        if (l(context)) {
            uuids.addAll(S(context!!).getStringSet(BEACON_UUIDS, emptySet()) ?: emptySet())
        }
        return uuids
    }

    @JvmStatic
    fun u0(uuids: TreeSet<String>, context: Context?) {
        if (l(context)) {
            S(context!!).edit().putStringSet(BEACON_UUIDS, HashSet(uuids)).apply()
        }
    }

    /** Records whether an activity of the app is showing. */
    @JvmStatic
    fun t0(context: Context?, foreground: Boolean) {
        if (l(context)) {
            S(context!!).edit().putBoolean(APP_FOREGROUND, foreground).apply()
        }
    }

    @JvmStatic
    fun z(context: Context?): Boolean = U(context, APP_FOREGROUND, false)

    /** Records whether the user allows notifications: "1" when allowed, "0" when not. */
    @JvmStatic
    fun y0(context: Context?) {
        if (l(context)) {
            val enabled = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
            put(context, SUBSCRIPTION_STATUS, if (enabled) "1" else "0")
        }
    }

    /** True when the text holds something other than blanks. */
    @JvmStatic
    fun e0(text: String?): Boolean = !text.isNullOrBlank()

    /** The brush of a vector path colour: its shader, or its solid colour; null when it draws nothing. */
    @JvmStatic
    fun g0(complexColor: ComplexColorCompat): Brush? =
        if (complexColor.willDraw()) {
            val shader = complexColor.shader
            if (shader != null) ShaderBrush(shader) else SolidColor(Color(complexColor.color))
        } else {
            null
        }

    @JvmStatic
    fun f0(): ScheduledExecutorService = CameraXExecutors.mainThreadExecutor()

    @JvmStatic
    fun u(): Executor = CameraXExecutors.directExecutor()

    /** The Kotlin metadata of a class; null for a class that Kotlin did not compile. */
    @JvmStatic
    fun r(klass: Class<*>): ReflectKotlinClass? {
        val factory: ReflectKotlinClass.Factory = ReflectKotlinClass.Factory
        return factory.create(klass)
    }

    /** A call must pass exactly one argument per parameter. */
    @JvmStatic
    fun k(caller: CallableMember, args: Array<Any?>) {
        val arity = caller.parameters.size
        if (arity != args.size) {
            throw IllegalArgumentException("Callable expects $arity arguments, but ${args.size} were provided.")
        }
    }
}
