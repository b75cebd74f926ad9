package util

/**
 * The ordinals of an enum with [count] constants, 0 until [count]: what the enums' `fromJson`
 * companions scan for the constant whose JSON value matches.
 */
object IntRangeUtils {
    @JvmStatic
    fun ordinals(count: Int): IntRange = 0 until count

    @JvmStatic
    fun range(count: Int): IntRange = 0 until count

    @JvmStatic
    fun values(count: Int): IntRange = 0 until count

    /** The same range under the shrunk name that media.convert.CameraImageConverter calls. */
    @JvmStatic
    fun m(count: Int): IntRange = 0 until count

    /**
     * [prefix], [value] and [suffix] joined: the toString of a value type holding one int
     * (app.frustration.FrustrationAction).
     */
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
