/*
 * Sets one custom user attribute from the "key" and "value" fields of the JSON arguments.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin.setCustomAttributes(argsJson: String?, result: Deferred2?) {
    try {
        val key = UmNotificationsPlugin.parseKey(argsJson)
        val value = UmNotificationsPlugin.parseStringValue(argsJson)
        // An absent field counts as missing, while a present number or boolean arrives as its
        // string form through optString.
        if (key == null || value == null) {
            result?.completeExceptionally(CancellationException("key and value are required"))
            return
        }
        umNotifications.setCustomUserAttributes(key, value).await()
        result?.complete("")
    } catch (e: Exception) {
        result?.completeExceptionally(CancellationException(e.message))
    }
}
