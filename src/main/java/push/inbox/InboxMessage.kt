package push.inbox

/**
 * One inbox item as the notifications facade hands it to the page: the message and whether the
 * user has read or clicked it. Read from an item of the inbox list reply.
 */
data class InboxMessage(
    val id: String?,
    val title: String?,
    val text: String?,
    val icon: String?,
    val url: String?,
    val deeplink: String?,
    val data: Map<String, String>,
    val read: Boolean,
    val clicked: Boolean,
    val timestamp: Long,
)
