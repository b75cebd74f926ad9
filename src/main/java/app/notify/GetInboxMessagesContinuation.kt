package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException
import push.inbox.InboxMessage
import v7.JsonParser2

internal suspend fun UmNotificationsPlugin.getInboxMessages(argsJson: String?, result: Deferred2?) {
    try {
        // Offset defaults to 0 and limit to 10 when absent, so "{}" requests offset 0 and limit
        // 10.
        val offset = UmNotificationsPlugin.parseOffset(argsJson)
        val limit = UmNotificationsPlugin.parseLimit(argsJson)
        // getInboxItems is typed Deferred<Unit> but the inbox reply completes it with the messages: awaited as
        // Deferred<*>, so the value is not read as Unit.
        val messages = (umNotifications.getInboxItems(offset, limit) as kotlinx.coroutines.Deferred<*>).await() as Array<InboxMessage>
        // The message array is serialized to JSON text before completing.
        result?.complete(JsonParser2.toJson(messages))
    } catch (e: Exception) {
        result?.completeExceptionally(CancellationException(e.message))
    }
}
