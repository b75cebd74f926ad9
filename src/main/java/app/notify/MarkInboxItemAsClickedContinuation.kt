/*
 * Marks one inbox item as clicked through the facade, using the id read from the JSON arguments.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin.markInboxItemAsClicked(argsJson: String?, result: Deferred2?) {
    try {
        val id = parseId(argsJson)
        if (id == null) {
            result?.completeExceptionally(CancellationException("id is required"))
            return
        }
        umNotifications.markInboxItemAsClicked(id).await()
        // Success is signalled with an empty string, since this call yields no value.
        result?.complete("")
    } catch (e: Exception) {
        result?.completeExceptionally(CancellationException(e.message))
    }
}
