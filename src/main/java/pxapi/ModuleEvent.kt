package pxapi

/**
 * An event of the bot-protection module (a request's headers were read, a challenge was asked
 * for or closed, ...), with its parameters.
 */
data class ModuleEvent(
    val name: String,
    val params: Map<String, String>? = null,
)
