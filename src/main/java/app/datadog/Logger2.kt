package app.datadog

/**
 * The container's logger, injected by Koin ([DeeplinkLogger] is the one it gives): the web bridge
 * logs each page message through it and the deep-link screen its errors. Each call but
 * [logWarning] names the tag it is logged under.
 */
interface Logger2 {
    fun logDebug(tag: String, message: String)

    fun logError(tag: String, message: String)

    fun logWarning(message: String)
}
