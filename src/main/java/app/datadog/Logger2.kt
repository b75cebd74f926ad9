package app.datadog

/**
 * The container's logger, injected by Koin: the web bridge logs each page message through it and the
 * deep-link screen its errors. Each call names the tag it is logged under.
 */
interface Logger2 {
    fun log(tag: String, message: String)

    fun logError(tag: String, message: String)
}
