package text

/**
 * String helpers of the upload status types: analytics.batch.IntakeCode's toString is its code
 * after a prefix.
 */
object FactoryExtensions {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun withPrefix(value: Int, prefix: String): String = prefix + value
}
