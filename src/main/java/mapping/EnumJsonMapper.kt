package mapping

/**
 * The JSON form of the values of the enums that the wallet's and footer's fromJson companions scan
 * (each value is its ordinal, as the shrinker left these enums). The code names no constants of
 * them, so a value's JSON form is its ordinal as text.
 */
object EnumJsonMapper {
    @JvmStatic
    fun footerStyleToJson(value: Int): String = value.toString()

    @JvmStatic
    fun footerAlignmentToJson(value: Int): String = value.toString()

    @JvmStatic
    fun balanceTypeToJson(value: Int): String = value.toString()

    @JvmStatic
    fun actionTypeToJson(value: Int): String = value.toString()
}
