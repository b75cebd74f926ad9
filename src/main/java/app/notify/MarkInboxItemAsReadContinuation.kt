/*
 * Marks one inbox item as read through the facade, using the id read from the JSON arguments.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin.markInboxItemAsRead(argsJson: String?, result: Deferred2?) {
    try {
        val id = parseId(argsJson)
        // Blank input, a non-object or an absent "id" gives null here, so the facade is not
        // called.
        if (id == null) {
            result?.completeExceptionally(CancellationException("id is required"))
            return
        }
        umNotifications.markInboxItemAsRead(id).await()
        result?.complete("")
    } catch (e: Exception) {
        result?.completeExceptionally(CancellationException(e.message))
    }
}
