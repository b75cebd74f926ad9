package app.shared.defaults

/**
 * The logged-in user as the live chat knows them (ChatLauncherCoroutine builds it from the
 * account's details, with missing names as empty strings; [ChatConfig][app.garlatia.ChatConfig]
 * holds it, and a chat without one is unauthenticated).
 */
data class ChatUser(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
)
