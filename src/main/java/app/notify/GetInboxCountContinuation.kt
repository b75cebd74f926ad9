/*
 * Awaits the inbox count from the notifications facade and completes the optional result with its
 * JSON form.
 */
package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException
import v7.JsonParser2

internal suspend fun UmNotificationsPlugin.getInboxCount(result: Deferred2?) {
    try {
        val count = umNotifications.getInboxCount().await() as Int
        result?.complete(JsonParser2.toJson(count))
    } catch (e: Exception) {
        // Every exception, a failed cast to Int included, becomes a CancellationException carrying
        // only its message.
        result?.completeExceptionally(CancellationException(e.message))
    }
}
