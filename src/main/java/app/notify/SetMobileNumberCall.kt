/*
 * Reads a mobile number from a JSON argument string and passes it to
 * umNotifications.setMobileNumber. The optional callback completes with an empty string on
 * success. Missing input, bad JSON or a failed call cancels it.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException
import org.json.JSONObject
import v7.JsonParser2

/** Sets the user's mobile number. */
suspend fun runSetMobileNumberCall(manager: PayloadBuilder, args: String?, callback: Deferred2?) {
    try {
        var mobileNumber: String? = null
        if (args != null && !args.isBlank()) {
            try {
                val obj = JsonParser2.parse(args) as? JSONObject
                if (obj != null && obj.has("mobileNumber")) mobileNumber = obj.optString("mobileNumber")
            } catch (e: Exception) {
                // Wrapping puts the raw payload into the message, and the outer catch passes that
                // message to the callback.
                throw IllegalArgumentException("Failed to parse mobile number from payload: $args", e)
            }
        }
        if (mobileNumber == null) {
            callback?.cancel(CancellationException("mobileNumber is required"))
            return
        }
        // Await suspends until the update finishes and rethrows its failure into the outer catch.
        manager.umNotifications.setMobileNumber(mobileNumber).await()
        callback?.complete("")
    } catch (e: Exception) {
        callback?.cancel(CancellationException(e.message))
    }
}
