package enumjson

/**
 * The JSON form of the values of the enums that the geolocation classes' fromJson companions scan
 * (each value is its ordinal, as the shrinker left these enums). The code names no constants of
 * them, so a value's JSON form is its ordinal as text.
 */
object EnumJsonMapper {
    @JvmStatic
    fun jsonValueOfKind(value: Int): String = value.toString()

    @JvmStatic
    fun jsonValueOfCategory(value: Int): String = value.toString()

    @JvmStatic
    fun jsonValueOfState(value: Int): String = value.toString()
}
