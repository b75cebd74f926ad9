/*
 * Reads a boolean from a JSON argument string and stores it as the user attribute
 * "sms_addressable" through UmNotifications, using the context of its shared instance. The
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

/** Sets whether the user is SMS-addressable. */
suspend fun runSetSmsAddressableCall(manager: PayloadBuilder, args: String?, callback: Deferred2?) {
    try {
        var smsAddressable: Boolean? = null
        if (args != null && !args.isBlank()) {
            val obj = JsonParser2.parse(args) as? JSONObject
            // Because only the key's presence is tested, a non-boolean value such as
            // {"smsAddressable":1} becomes false instead of the required error.
            if (obj != null && obj.has("smsAddressable")) smsAddressable = obj.optBoolean("smsAddressable", false)
        }
        if (smsAddressable == null) {
            callback?.cancel(CancellationException("smsAddressable is required"))
            return
        }
        val deferred = createDeferred<Unit>()
        val ctx = UmNotifications.instance.context
        if (ctx == null) {
            // Completing exceptionally makes the await below throw, so the callback gets this
            // message.
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setSmsAddressable."))
        } else {
            UmNotifications.putUserAttribute(deferred, ctx, "sms_addressable", smsAddressable)
        }
        // Suspends until putUserAttribute completes the deferred it was given.
        deferred.await()
        callback?.complete("")
    } catch (e: Exception) {
        callback?.cancel(CancellationException(e.message))
    }
}
