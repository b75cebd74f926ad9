/*
 * Reads a language from a JSON argument string and passes it to umNotifications.setLanguage. The
 * optional callback is completed with an empty string on success and cancelled with a reason
 * otherwise.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException
import org.json.JSONObject
import v7.JsonParser2

/** Sets the user's language. */
suspend fun runSetLanguageCall(manager: PayloadBuilder, args: String?, callback: Deferred2?) {
    try {
        var language: String? = null
        if (args != null && !args.isBlank()) {
            val obj = JsonParser2.parse(args) as? JSONObject
            if (obj != null && obj.has("language")) language = obj.optString("language")
        }
        // Blank or null args, non-object JSON and a missing key all end here.
        if (language == null) {
            callback?.cancel(CancellationException("language is required"))
            return
        }
        manager.umNotifications.setLanguage(language).await()
        callback?.complete("")
    } catch (e: Exception) {
        // The reason is the exception's message, which may be null.
        callback?.cancel(CancellationException(e.message))
    }
}
