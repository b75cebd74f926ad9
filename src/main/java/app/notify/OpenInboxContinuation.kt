/*
 * Asks the facade to open its inbox, completing the result with an empty string or exceptionally.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin.openInbox(result: Deferred2?) {
    try {
        umNotifications.openInbox().await()
        result?.complete("")
    } catch (e: Exception) {
        result?.completeExceptionally(CancellationException(e.message))
    }
}
