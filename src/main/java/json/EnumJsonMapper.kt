package json

/**
 * The JSON value of an enum constant given by its ordinal, which the enums' `fromJson` companions
 * (app.pelmeto.SentryCacheHandler) match a JSON string against. No file names these enums'
 * constants, so a constant's JSON value is its ordinal written out.
 */
object EnumJsonMapper {
    @JvmStatic
    fun toJson(ordinal: Int): String = ordinal.toString()
}
