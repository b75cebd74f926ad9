/*
 * Reads an email from a JSON argument string and passes it to umNotifications.setEmail. The
 * optional callback is completed with an empty string on success and cancelled with a reason
 * otherwise.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException
import org.json.JSONObject
import v7.JsonParser2

/** Sets the user's email address. */
suspend fun runSetEmailCall(manager: PayloadBuilder, args: String?, callback: Deferred2?) {
    try {
        var email: String? = null
        if (args != null && !args.isBlank()) {
            val obj = JsonParser2.parse(args) as? JSONObject
            // A present non-string value is turned into text, so {"email":5} sends "5".
            if (obj != null && obj.has("email")) email = obj.optString("email")
        }
        if (email == null) {
            callback?.cancel(CancellationException("email is required"))
            return
        }
        manager.umNotifications.setEmail(email).await()
        callback?.complete("")
    } catch (e: Exception) {
        // JSON parse errors and setEmail failures both end here.
        callback?.cancel(CancellationException(e.message))
    }
}
