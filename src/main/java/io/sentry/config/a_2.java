package io.sentry.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.ui.graphics.Brush;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ComplexColorCompat;

import caller.CallableMember;

import java.text.Collator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

/**
 * Static helpers that the shrinker merged into one class. Most of them read and write the push
 * SDK's preferences (the settings that push/PushSettings saves and the push, inbox, location and
 * beacon code reads); the others hand on to CameraX's executors, Compose's brushes and Kotlin
 * reflection.
 */
public final class a_2 {
    private static final String PREFERENCES = "push_settings";
    private static final String DEVICE_ID = "SHARED_DEVICE_ID";
    private static final String AUTH_TOKEN = "SHARED_AUTH_TOKEN";
    private static final String USER_ID = "SHARED_USER_ID";
    private static final String DEVICE_USER_ID = "SHARED_DEVICE_USER_ID";
    private static final String INBOX = "SHARED_INBOX";
    private static final String INBOX_BADGE = "SHARED_INBOX_BADGE";
    private static final String INBOX_LAST_UPDATED = "SHARED_INBOX_LAST_UPDATED";
    private static final String LOCATIONS = "SHARED_LOCATIONS";
    private static final String BEACON_UUIDS = "SHARED_BEACON_UUIDS";
    private static final String APP_FOREGROUND = "SHARED_APP_FOREGROUND";
    private static final String SUBSCRIPTION_STATUS = "SHARED_SUBSCRIPTION_STATUS";
    // The key under which the device's country code is kept, read back for device updates.
    private static final String GEOCODE = "current device latitude";

    /** The intent of the last opened notification, applied to the next activity that starts or resumes. */
    public static Intent f;

    private a_2() {
    }

    /** The preferences can be reached only through a context. */
    public static boolean l(Context context) {
        return context != null;
    }

    public static SharedPreferences S(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String Y(Context context, String key, String defaultValue) {
        return l(context) ? S(context).getString(key, defaultValue) : defaultValue;
    }

    public static boolean U(Context context, String key, boolean defaultValue) {
        return l(context) ? S(context).getBoolean(key, defaultValue) : defaultValue;
    }

    public static int W(Context context, int defaultValue, String key) {
        return l(context) ? S(context).getInt(key, defaultValue) : defaultValue;
    }

    public static long X(Context context, String key, long defaultValue) {
        return l(context) ? S(context).getLong(key, defaultValue) : defaultValue;
    }

    public static float V(Context context, String key, float defaultValue) {
        return l(context) ? S(context).getFloat(key, defaultValue) : defaultValue;
    }

    private static void put(Context context, String key, String value) {
        if (l(context)) {
            S(context).edit().putString(key, value).apply();
        }
    }

    /** Push messages (the token is requested only when this is on). */
    public static boolean G(Context context) {
        return U(context, "gcm_enabled", false);
    }

    /** In-app messages. */
    public static boolean K(Context context) {
        return U(context, "inapp_enabled", false);
    }

    /** Geofencing and location reports. */
    public static boolean H(Context context) {
        return U(context, "geo_enabled", false);
    }

    /** Beacon monitoring. */
    public static boolean B(Context context) {
        return U(context, "beacon_enabled", false);
    }

    /** Chooses the xp_ notification channels over the xp_nd_ ones. */
    public static boolean N(Context context) {
        return U(context, "SHARED_NOTIFICATION_DOTS_ENABLED", true);
    }

    /** The id the server gave this device on registration; "" while it is not registered. */
    public static String P(Context context) {
        return Y(context, DEVICE_ID, "");
    }

    public static void B0(Context context, String deviceId) {
        put(context, DEVICE_ID, deviceId);
    }

    public static String Q(Context context) {
        return Y(context, "server_url", "");
    }

    public static String R(Context context) {
        return Y(context, AUTH_TOKEN, "");
    }

    public static String J(Context context) {
        return Y(context, "SHARED_ICON", null);
    }

    /** The user id set by the app; "" when none is set. */
    public static String D(Context context) {
        return Y(context, USER_ID, "");
    }

    /** The user id the device was first given, reported in device updates. */
    public static String T(Context context) {
        return Y(context, DEVICE_USER_ID, "");
    }

    public static void C0(Context context, String userId) {
        put(context, DEVICE_USER_ID, userId);
    }

    /** The number of unread inbox messages shown on the badge. */
    public static int L(Context context) {
        return W(context, 0, INBOX_BADGE);
    }

    /** Saves the inbox and the time of the save, in seconds, that decides when it expires. */
    public static void w0(Context context, String inbox) {
        if (l(context)) {
            S(context).edit()
                    .putString(INBOX, inbox)
                    .putLong(INBOX_LAST_UPDATED, System.currentTimeMillis() / 1000L)
                    .apply();
        }
    }

    /** The last locations response; null when none was saved. */
    public static String O(Context context) {
        return Y(context, LOCATIONS, null);
    }

    public static void z0(Context context, String response) {
        put(context, LOCATIONS, response);
    }

    /** The saved locations, whose geofences are placed again around each new position. */
    public static String F(Context context) {
        return O(context);
    }

    /** Saves the country code of the position, lower case, as the device's country. */
    public static void x0(Context context, Location location) {
        if (!l(context)) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.US)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                String countryCode = addresses.get(0).getCountryCode();
                if (countryCode != null && countryCode.length() == 2) {
                    put(context, GEOCODE, countryCode.toLowerCase(Locale.US));
                }
            }
        } catch (Exception e) {
            // No geocoder or no network: the country falls back to the SIM's.
        }
    }

    /** The beacon UUIDs in monitoring, sorted by the default collator. */
    public static TreeSet<String> I(Context context) {
        TreeSet<String> uuids = new TreeSet<>(Collator.getInstance());
        if (l(context)) {
            Set<String> stored = S(context).getStringSet(BEACON_UUIDS, null);
            if (stored != null) {
                uuids.addAll(stored);
            }
        }
        return uuids;
    }

    public static void u0(TreeSet<String> uuids, Context context) {
        if (l(context)) {
            S(context).edit().putStringSet(BEACON_UUIDS, new HashSet<>(uuids)).apply();
        }
    }

    /** Records whether an activity of the app is showing. */
    public static void t0(Context context, boolean foreground) {
        if (l(context)) {
            S(context).edit().putBoolean(APP_FOREGROUND, foreground).apply();
        }
    }

    public static boolean z(Context context) {
        return U(context, APP_FOREGROUND, false);
    }

    /** Records whether the user allows notifications: "1" when allowed, "0" when not. */
    public static void y0(Context context) {
        if (l(context)) {
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            put(context, SUBSCRIPTION_STATUS, enabled ? "1" : "0");
        }
    }

    /** True when the text holds something other than blanks. */
    public static boolean e0(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** The same check as {@link #e0}, under the name that the Alchemer plug-in calls. */
    public static boolean hasText(String text) {
        return e0(text);
    }

    public static Brush g0(ComplexColorCompat complexColor) {
        return VectorBrushes.brushOf(complexColor);
    }

    public static ScheduledExecutorService f0() {
        return CameraXExecutors.mainThreadExecutor();
    }

    public static Executor u() {
        return CameraXExecutors.directExecutor();
    }

    /** The Kotlin metadata of a class; null for a class that Kotlin did not compile. */
    public static ReflectKotlinClass r(Class<?> klass) {
        return ReflectKotlinClass.Factory.create(klass);
    }

    /** A call must pass exactly one argument per parameter. */
    public static void k(CallableMember caller, Object[] args) {
        int arity = caller.getParameters().size();
        if (arity != args.length) {
            throw new IllegalArgumentException("Callable expects " + arity + " arguments, but " + args.length + " were provided.");
        }
    }
}
