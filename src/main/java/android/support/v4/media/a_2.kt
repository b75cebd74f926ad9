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

    /**
     * One step of a generated hashCode: adds [flag]'s hash to [hash] and multiplies by [factor]
     * (`(hash + flag.hashCode()) * factor`).
     */
    @JvmStatic
    fun e(hash: Int, factor: Int, flag: Boolean): Int = (hash + flag.hashCode()) * factor

    /**
     * The three strings joined in order (`first + second + third`).
     */
    @JvmStatic
    fun o(first: String, second: String, third: String): String = first + second + third
}
