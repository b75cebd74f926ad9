package u7

/**
 * The JSON form of the values of the enum that media.convert.CameraImageConverter's findByName
 * scans (each value is its ordinal, as the shrinker left the enum). The code names no constants of
 * it, so a value's JSON form is its ordinal as text.
 */
object W_2 {
    @JvmStatic
    fun p(value: Int): String = value.toString()
}
