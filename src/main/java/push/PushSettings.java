/*
 * Carries the push connector's settings, fills them with defaults in the constructor, and writes
 * them to the preferences store so that restore can rebuild runtime state from those keys alone.
 * restore runs only while PushInboxHandler.instance is null. It creates that instance and, when a
 * PushSettings sits in PushInboxHandler.pushEventHolder and P(context) is empty, calls
 * saveDefaults and then saveConfig. It then reads the batching flags, public keys and store limits
 * back to initialise ConnectionManager and SessionStore, and may start beacon scanning and the
 * geofence cache. Key names and value types written here must match the getters restore uses.
 */
package push;

import app.messaging.ConnectionManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.push.Logger2;

import app.beacon.BeaconServiceController;

import ie.imobile.extremepush.beacons.BeaconLocationReceiver;
import ie.imobile.extremepush.location.GeoLocationService;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;

import app.config.InboxConfig;
import app.session.SessionStore;
import ie.imobile.extremepush.GeofenceCache;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class PushSettings {
    /**
     * Must be non-null, because the constructor calls isEmpty on it; gcmEnabled is true only when
     * it is non-empty.
     */
    public final String fallbackSenderId;
    public final String serverAppKey;
    /**
     * Not final, unlike most settings, so it can be changed after construction; saveConfig writes
     * whatever value it holds at call time.
     */
    public boolean inappEnabled;
    /**
     * Mutable like inappEnabled; saveConfig stores its current value under server_url.
     */
    public String serverUrl;
    /**
     * Written with putLong under location_update_timeout.
     */
    public final long locationUpdateTimeout;
    /**
     * Stored by saveConfig as a float, so 500 is written as 500.0f under location_distance and
     * must be read back as a float.
     */
    public final int locationDistance;
    /**
     * An int field that saveConfig widens and writes with putLong, so 30 is stored as 30L.
     */
    public final int locationCheckTimeout;
    public final int tagStoreLimit;
    public final int impStoreLimit;
    public final int sessionStoreLimit;
    /**
     * Only 1 counts as batching on. Any other value is saved as false, and restore turns false
     * into mode 3, so the constructor's 3 comes back as 3 and a 2 would also come back as 3.
     */
    public final int tagBatching;
    public final int impBatching;
    public final boolean requestPermissions;
    public final int inboxBadgeBackground;
    /**
     * Raw set of upper-cased hex key strings that saveDefaults passes to putStringSet under
     * SHARED_PUBLIC_KEYS and restore reads back for ConnectionManager.
     */
    public final HashSet publicKeys = new HashSet();
    /**
     * Derived once in the constructor from fallbackSenderId and written by saveConfig under
     * gcm_enabled.
     */
    public final boolean gcmEnabled;
    public final int inboxBadgeForeground;
    public InboxConfig listener;
    /**
     * Final and initialised here, so it is always true; saveDefaults writes it under
     * SHARED_NOTIFICATION_DOTS_ENABLED.
     */
    public final boolean notificationDotsEnabled = true;
    public final Boolean flag;
    /**
     * Each beacon timing is a float that saveConfig writes with putFloat under its own
     * SHARED_BEACON_ key.
     */
    public final float beaconScanTime;
    public final float beaconScanInterval;
    public final float beaconForegroundTimeout;
    public final float beaconBackgroundTimeout;
    public final float beaconForegroundScan;
    public final float beaconBackgroundScan;
    public final float beaconExitDelay;
    public final boolean showForegroundNotifications;
    public final boolean inboxBadgeEnabled;
    public final String deliveryReceiptsCustom;
    public final String notificationChannelName;

    // Rebuilds the connector state from the stored preferences when no instance exists yet.
    public static void restore(Context context) {
        // An existing instance means state is already live, so the method returns before touching
        // preferences or services.
        if (PushInboxHandler.instance != null) {
            return;
        }
        // A null context or a false result from l(context) is turned into an exception and
        // swallowed here, so restore exits quietly without creating an instance.
        try {
            if (context == null) {
                Logger2.d("e", "Context to restore PushConnector is null");
                throw new Exception("Context Error");
            }
            if (!io.sentry.config.a_2.l(context)) {
                throw new Exception("Context Error");
            }
        } catch (Exception e) {
            return;
        }
        // Assigned before the optional saves. If they run, saveConfig swaps in a fresh instance,
        // and the beacon block later reads activityRef from whichever instance is current.
        PushInboxHandler.instance = new PushInboxHandler(context);
        // The saves run only when a PushSettings was left in pushEventHolder and P(context) is
        // null or empty. saveDefaults goes first, and saveConfig's instance swap comes last.
        if (PushInboxHandler.pushEventHolder != null && TextUtils.isEmpty(io.sentry.config.a_2.P(context))) {
            PushSettings settings = PushInboxHandler.pushEventHolder;
            settings.saveDefaults(context);
            settings.saveConfig(context);
        }
        // Reverses saveConfig's encoding: a stored true maps to mode 1, and false maps to mode 3.
        // False is also the value passed alongside the key.
        int tagBatchingMode = io.sentry.config.a_2.U(context, "SHARED_PROPERTY_TAG_BATCHING", false) ? 1 : 3;
        int impBatchingMode = io.sentry.config.a_2.U(context, "SHARED_PROPERTY_IMP_BATCHING", false) ? 1 : 3;
        // getStringSet falls back to an empty HashSet when SHARED_PUBLIC_KEYS is absent; the whole
        // value is null when l(context) is false.
        Set<String> storedKeys = io.sentry.config.a_2.l(context) ? io.sentry.config.a_2.S(context).getStringSet("SHARED_PUBLIC_KEYS", new HashSet<>()) : null;
        // Each limit key is passed with 1000, the same figure the constructor gives tagStoreLimit
        // and impStoreLimit.
        ConnectionManager.getInstance().init(context, tagBatchingMode, impBatchingMode, storedKeys, io.sentry.config.a_2.W(context, 1000, "SHARED_TAG_STORE_LIMIT"), io.sentry.config.a_2.W(context, 1000, "SHARED_IMP_STORE_LIMIT"));
        // Sets a static limit on SessionStore, shared by every user of that class.
        SessionStore.sessionStoreLimit = io.sentry.config.a_2.W(context, 1000, "SHARED_SESSION_STORE_LIMIT");
        // This result gates both the beacon block and the geofence block below.
        boolean isFeatureEnabled = CoreBroadcastReceiver.b(context);
        // Beacon startup also needs B(context) and CoreBroadcastReceiver.a(context) to return
        // true.
        if (isFeatureEnabled && io.sentry.config.a_2.B(context) && CoreBroadcastReceiver.a(context)) {
            BeaconServiceController beaconServiceController = BeaconServiceController.getInstance();
            // The controller holds the application context, and holds it weakly, so it does not
            // keep a shorter-lived context alive.
            beaconServiceController.context = new WeakReference<>(context.getApplicationContext());
            // Read from the current PushInboxHandler.instance, which is non-null here because it
            // was assigned above.
            Context storedContext = PushInboxHandler.instance.activityRef.get();
            BeaconLocationReceiver receiver = BeaconLocationReceiver.a();
            receiver.getClass();
            BeaconLocationReceiver.m = storedContext.getApplicationContext();
            BeaconLocationReceiver.c(storedContext);
            BeaconLocationReceiver.e();
            receiver.f();
            // The controller is flagged as running only after the receiver calls have returned.
            beaconServiceController.running = true;
        }
        // Geofence startup needs the same feature check plus H(context).
        if (isFeatureEnabled && io.sentry.config.a_2.H(context)) {
            Context applicationContext = context.getApplicationContext();
            Intent intent = new Intent(applicationContext, (Class<?>) GeoLocationService.class);
            intent.addFlags(268435456);
            // A SecurityException from starting the geofence cache is logged and swallowed, so
            // restore still completes.
            try {
                GeofenceCache.getInstance().getClass();
                GeofenceCache.start(applicationContext);
            } catch (SecurityException e) {
                Logger2.d("a", "Problem starting service");
            }
        }
    }

    /**
     * Writes the connection, location, beacon, batching and limit settings, then recreates
     * PushInboxHandler.instance.
     */
    public final void saveConfig(Context context) {
        // Each key is written only if l(context) is true at that point, and every check is
        // separate. The instance is replaced at the end however many writes happened.
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "gcm_enabled", this.gcmEnabled);
        }
        boolean inapp = this.inappEnabled;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "inapp_enabled", inapp);
        }
        if (io.sentry.config.a_2.l(context)) {
            // low_power_geo, prompt_turn_location and low_power_beacons are always written as
            // false, whatever the fields hold.
            com.appsflyer.internal.b.s(context, "low_power_geo", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "prompt_turn_location", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "low_power_beacons", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "fallback_sender_id", this.fallbackSenderId);
        }
        // The int field is widened to long here so that it can be written with putLong.
        long checkTimeout = this.locationCheckTimeout;
        if (io.sentry.config.a_2.l(context)) {
            // Each numeric value gets its own editor and apply() call, so the values are committed
            // one by one rather than as one batch.
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putLong("location_check_timeout", checkTimeout);
            editor.apply();
        }
        long updateTimeout = this.locationUpdateTimeout;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putLong("location_update_timeout", updateTimeout);
            editor.apply();
        }
        // The int distance becomes a float before putFloat.
        float distance = this.locationDistance;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("location_distance", distance);
            editor.apply();
        }
        float scanTime = this.beaconScanTime;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("SHARED_BEACON_SCAN_TIME", scanTime);
            editor.apply();
        }
        float scanInterval = this.beaconScanInterval;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("SHARED_BEACON_SCAN_INTERVAL", scanInterval);
            editor.apply();
        }
        float foregroundTimeout = this.beaconForegroundTimeout;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_TIMEOUT", foregroundTimeout);
            editor.apply();
        }
        float foregroundScan = this.beaconForegroundScan;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_SCAN", foregroundScan);
            editor.apply();
        }
        float backgroundTimeout = this.beaconBackgroundTimeout;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_TIMEOUT", backgroundTimeout);
            editor.apply();
        }
        float backgroundScan = this.beaconBackgroundScan;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_SCAN", backgroundScan);
            editor.apply();
        }
        float exitDelay = this.beaconExitDelay;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putFloat("SHARED_BEACON_EXIT_DELAY", exitDelay);
            editor.apply();
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_ATTRIBUTIONS_ENABLED", false);
        }
        // Only mode 1 stores true. The constructor default 3 stores false, which restore reads
        // back as 3.
        boolean tagBatchingEnabled = this.tagBatching == 1;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_PROPERTY_TAG_BATCHING", tagBatchingEnabled);
        }
        boolean impBatchingEnabled = this.impBatching == 1;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_PROPERTY_IMP_BATCHING", impBatchingEnabled);
        }
        // The three limits are stored as ints under the same keys restore reads for
        // ConnectionManager and SessionStore.
        int tagLimit = this.tagStoreLimit;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putInt("SHARED_TAG_STORE_LIMIT", tagLimit);
            editor.apply();
        }
        int impLimit = this.impStoreLimit;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putInt("SHARED_IMP_STORE_LIMIT", impLimit);
            editor.apply();
        }
        int sessionLimit = this.sessionStoreLimit;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putInt("SHARED_SESSION_STORE_LIMIT", sessionLimit);
            editor.apply();
        }
        String url = this.serverUrl;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "server_url", url);
        }
        String appKey = this.serverAppKey;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "server_app_key", appKey);
        }
        // The log, encryption, log-intent and session-start flags are always written as false.
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "shared_logs_enabled", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_ENCRYPTED_MESSAGES_ENABLED", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "shared_log_intents_enabled", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_START_SESSION_ENABLED", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_START_FOREGROUND_SESSION_ENABLED", false);
        }
        io.sentry.config.a_2.y0(context);
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_IMMEDIATE_PUSH_PROCESSING", false);
        }
        // Copied from the field, which the constructor sets to true.
        boolean showForeground = this.showForegroundNotifications;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", showForeground);
        }
        String channelName = this.notificationChannelName;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "SHARED_NOTIFICATION_CHANNEL_NAME", channelName);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_INBOX_FULLSCREEN", false);
        }
        // Replaces PushInboxHandler.instance after every key has been applied. When called from
        // restore, this supersedes the instance built there. apply() updates the in-memory
        // preferences at once, so the new instance sees these values before they reach disk.
        PushInboxHandler.instance = new PushInboxHandler(context);
    }

    /**
     * Writes the inbox, notification, geo, beacon, permission and key defaults. Only
     * inboxBadgeEnabled, deliveryReceiptsCustom, the two badge colours, requestPermissions,
     * publicKeys and notificationDotsEnabled come from fields; the other keys get fixed false or
     * null values. In restore this runs before saveConfig.
     */
    public final void saveDefaults(Context context) {
        this.flag.booleanValue();
        // With a null context, PushInboxHandler.appContext keeps its previous value, and each
        // write below still depends on l(context).
        if (context != null) {
            PushInboxHandler.appContext = new WeakReference(context.getApplicationContext());
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_INBOX_ENABLED", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "SHARED_INBOX_ICON", null);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_INBOX_BADGE_ENABLED", this.inboxBadgeEnabled);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_ENABLE_DELIVERY_RECEIPTS", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", this.deliveryReceiptsCustom);
        }
        // The constructor's -1 is stored as it is, with no conversion here.
        int badgeBackground = this.inboxBadgeBackground;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putInt("SHARED_INBOX_BADGE_BACKGROUND", badgeBackground);
            editor.apply();
        }
        int badgeForeground = this.inboxBadgeForeground;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putInt("SHARED_INBOX_BADGE_FOREGROUND", badgeForeground);
            editor.apply();
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_DEBUG_ENABLED", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "SHARED_NOTIFICATION_ACTIVITY", null);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "SHARED_ICON", null);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null);
        }
        if (io.sentry.config.a_2.l(context)) {
            // geo_enabled and beacon_enabled are both written as false here.
            com.appsflyer.internal.b.s(context, "geo_enabled", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "beacon_enabled", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_REQUEST_PERMISSIONS", this.requestPermissions);
        }
        // The upper-cased key set from the constructor goes to putStringSet, which restore later
        // reads with getStringSet.
        HashSet keys = this.publicKeys;
        if (io.sentry.config.a_2.l(context)) {
            SharedPreferences.Editor editor = io.sentry.config.a_2.S(context).edit();
            editor.putStringSet("SHARED_PUBLIC_KEYS", keys);
            editor.apply();
        }
        if (!TextUtils.isEmpty(null) && io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.r(context, "SHARED_INBOX_UNAVAILABLE_MESSAGE", null);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_DEFAULT_GEO_XMPP", false);
        }
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_DEFAULT_BEACON_XMPP", false);
        }
        // Always true, because the field is final and initialised to true.
        boolean dotsEnabled = this.notificationDotsEnabled;
        if (io.sentry.config.a_2.l(context)) {
            com.appsflyer.internal.b.s(context, "SHARED_NOTIFICATION_DOTS_ENABLED", dotsEnabled);
        }
    }

    /**
     * Fills every final field with fixed defaults. Only serverAppKey and fallbackSenderId come
     * from the arguments, and fallbackSenderId must not be null.
     */
    public PushSettings(String serverAppKey, String fallbackSenderId) {
        this.serverAppKey = serverAppKey;
        this.fallbackSenderId = fallbackSenderId;
        this.inappEnabled = true;
        // An empty sender id such as "" gives gcmEnabled false; any other value gives true.
        this.gcmEnabled = !fallbackSenderId.isEmpty();
        this.serverUrl = "https://api.xtremepush.com";
        // The check timeout is an int and the update timeout a long, but saveConfig stores both as
        // longs.
        this.locationCheckTimeout = 30;
        this.locationUpdateTimeout = 30L;
        this.locationDistance = 500;
        // Scan values of 2.1f and timeouts or intervals of 4.0f are stored unchanged as floats by
        // saveConfig.
        this.beaconScanTime = 2.1f;
        this.beaconScanInterval = 4.0f;
        this.beaconForegroundTimeout = 4.0f;
        this.beaconBackgroundTimeout = 4.0f;
        this.beaconForegroundScan = 2.1f;
        this.beaconBackgroundScan = 2.1f;
        this.beaconExitDelay = 13.0f;
        this.tagStoreLimit = 1000;
        this.impStoreLimit = 1000;
        this.sessionStoreLimit = 1000;
        // The hex string is upper-cased before it is added, so the set's entry is in upper case.
        this.publicKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001"
                .toUpperCase());
        // 3 leaves batching off under saveConfig's encoding, which treats only 1 as enabled.
        this.tagBatching = 3;
        this.impBatching = 3;
        this.requestPermissions = true;
        PushInboxHandler currentInstance = PushInboxHandler.instance;
        PushInboxHandler currentInstanceAgain = PushInboxHandler.instance;
        this.showForegroundNotifications = true;
        this.inboxBadgeEnabled = true;
        this.deliveryReceiptsCustom = "";
        // Both badge colours start at -1, which saveDefaults writes with putInt.
        this.inboxBadgeBackground = -1;
        this.inboxBadgeForeground = -1;
        this.notificationChannelName = "";
        this.flag = Boolean.FALSE;
    }
}
