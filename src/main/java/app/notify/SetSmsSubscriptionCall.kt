/*
 * Reads a boolean from a JSON argument string and stores it as the user attribute
 * "sms_subscription" through UmNotifications, using the context of its shared instance. The
 * optional callback completes with an empty string on success. It is cancelled when the key is
 * missing, the instance has no context or the write fails.
 */
package app.notify

import app.theme.Deferred2
import app.theme.createDeferred
import push.notifications.UmNotifications
import java.util.concurrent.CancellationException
import org.json.JSONObject
import v7.JsonParser2

/** Sets the user's SMS subscription (opt in / opt out). */
suspend fun runSetSmsSubscriptionCall(manager: PayloadBuilder, args: String?, callback: Deferred2?) {
    try {
        var smsSubscription: Boolean? = null
        if (args != null && !args.isBlank()) {
            val obj = JsonParser2.parse(args) as? JSONObject
            // Because only the key's presence is tested, a non-boolean value such as
            // {"smsSubscription":1} becomes false instead of the required error.
            if (obj != null && obj.has("smsSubscription")) smsSubscription = obj.optBoolean("smsSubscription", false)
        }
        if (smsSubscription == null) {
            callback?.cancel(CancellationException("smsSubscription is required"))
            return
        }
        val deferred = createDeferred<Unit>()
        val ctx = UmNotifications.instance.context
        if (ctx == null) {
            // Completing exceptionally makes the await below throw, so the callback gets this
            // message.
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setSmsSubscription."))
        } else {
            UmNotifications.putUserAttribute(deferred, ctx, "sms_subscription", smsSubscription)
        }
        // Suspends until putUserAttribute completes the deferred it was given.
        deferred.await()
        callback?.complete("")
    } catch (e: Exception) {
        callback?.cancel(CancellationException(e.message))
    }
}
