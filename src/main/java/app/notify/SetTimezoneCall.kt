/*
 * Reads a timezone from a JSON argument string and passes it to umNotifications.setTimezone. The
 * optional callback is completed with an empty string on success and cancelled with a reason
 * otherwise.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException
import org.json.JSONObject
import v7.JsonParser2

/** Sets the user's timezone. */
suspend fun runSetTimezoneCall(manager: PayloadBuilder, args: String?, callback: Deferred2?) {
    try {
        var timezone: String? = null
        if (args != null && !args.isBlank()) {
            val obj = JsonParser2.parse(args) as? JSONObject
            // A present non-string value is turned into text rather than rejected.
            if (obj != null && obj.has("timezone")) timezone = obj.optString("timezone")
        }
        if (timezone == null) {
            callback?.cancel(CancellationException("timezone is required"))
            return
        }
        manager.umNotifications.setTimezone(timezone).await()
        callback?.complete("")
    } catch (e: Exception) {
        // JSON parse errors and setTimezone failures both end here.
        callback?.cancel(CancellationException(e.message))
    }
}
