/*
 * Builds UserContext values by joining a fixed device description with identity fields from
 * identityStore. The device part is captured once at construction in deviceInfo, and each call
 * copies it and sets userId, deviceId and userProperties from fields a, b and c of the value that
 * identityStore.C() returns. currentUser reads that value at once. fetchBlocking first adds a
 * listener to the store's set while holding store.c, and when both ids are blank it waits up to
 * ten seconds on a lock before reading. The listener is removed from the set on both exit paths,
 * the timeout throw and the normal return.
 */
package analytics.session

import Af.H_2
import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.concurrent.TimeoutException

class AnalyticsSessionProvider(
    context: Application,
    val identityStore: t3.j
) : LocationCallback {

    /**
     * Filled once per provider; version and carrier become null when the package manager or
     * telephony service throws, so construction does not fail on devices without them.
     */
    val deviceInfo: EventSink = EventSink().apply {
        version = try {
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (e: Exception) {
            null
        }
        carrier = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
        } catch (e: Exception) {
            null
        }
        platform = "Android"
        language = Locale.getDefault().language
        // The release string gets a prefix, e.g. release 13 gives "android 13".
        os = "android ${Build.VERSION.RELEASE}"
        deviceBrand = Build.BRAND
        deviceManufacturer = Build.MANUFACTURER
        deviceModel = Build.MODEL
    }

    override fun currentUser(): UserContext {
        val identity = identityStore.C()
        // Works on a fresh builder made from deviceInfo, so the identity fields set below never
        // touch the shared template.
        val builder = deviceInfo.build().toBuilder()
        builder.userId = identity.a
        builder.deviceId = identity.b
        // The property map is copied into a new mutable map; a null map stays null.
        builder.userProperties = identity.c?.toMutableMap()
        return builder.build()
    }

    @Throws(TimeoutException::class)
    fun fetchBlocking(): UserContext {
        val store = identityStore
        val lock = io.sentry.internal.syvotro.c_2()
        val listener = CallbackAdapter(lock, 0)
        // The add and each removal below all hold the same monitor, store.c, so this code never
        // changes the set from two threads at once.
        synchronized(store.c) {
            (store.d as LinkedHashSet<Any?>).add(listener)
        }
        var identity = store.C()
        val deviceId = identity.b
        // The wait happens only when deviceId and userId are both null or blank; if either one has
        // text, the current identity is used as it is.
        if (deviceId == null || deviceId.isBlank()) {
            val userId = identity.a
            if (userId == null || userId.isBlank()) {
                // Waits up to 10 seconds for the listener to publish an identity
                val outcome: H_2 = synchronized(lock.b_3) {
                    val start = System.currentTimeMillis()
                    var now = start
                    // After any early wakeup the loop waits again, as long as under 10000 ms have
                    // passed since start and lock.c is still null.
                    while (now - start < 10000L && (lock.c as H_2?) == null) {
                        try {
                            (lock.b_3 as java.lang.Object).wait(10000L)
                            now = System.currentTimeMillis()
                        } catch (e: InterruptedException) {
                            // An interrupt is stored as a failure result, which ends the loop
                            // because lock.c is then non-null.
                            lock.c = F4.f_2(e)
                        }
                    }
                    (lock.c as H_2?)
                        ?: F4.f_2(TimeoutException("Lock timed out waiting " + 10000L + " ms for notify."))
                }
                identity = when (outcome) {
                    is F4.g_2 -> outcome.b as m4.d_2
                    is F4.f_2 -> {
                        // Only a timeout raises an exception here; any other failure goes on with
                        // a fallback identity.
                        if (outcome.b is TimeoutException) {
                            synchronized(store.c) {
                                (store.d as LinkedHashSet<Any?>).remove(listener)
                            }
                            // The listener has already been removed above, so the store's set does
                            // not keep it after this throw.
                            throw TimeoutException(
                                "Timed out waiting for Amplitude Analytics SDK to initialize. You should ensure that the analytics SDK is initialized prior to calling fetch()."
                            )
                        }
                        // Any non-timeout failure, such as an interrupt, goes on with m4.d_2(null,
                        // null, 7) instead of throwing.
                        m4.d_2(null, null, 7)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Normal-path cleanup, which runs whether or not a wait took place.
        synchronized(store.c) {
            (store.d as LinkedHashSet<Any?>).remove(listener)
        }
        val builder = deviceInfo.build().toBuilder()
        builder.userId = identity.a
        builder.deviceId = identity.b
        builder.userProperties = identity.c?.toMutableMap()
        return builder.build()
    }
}
