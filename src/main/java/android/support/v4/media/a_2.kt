package android.support.v4.media

/**
 * The shrinker's shared helpers under their shrunk names, each doing what its callers need.
 */
object a_2 {
    /**
     * A map of the one entry [key] to [value] (Kotlin's `mapOf(key to value)`).
     */
    @JvmStatic
    fun w(key: String, value: String): Map<String, String> = mapOf(key to value)
}
