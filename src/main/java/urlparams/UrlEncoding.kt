package urlparams

object UrlEncoding {

    /**
     * Percent-encodes a URL parameter's name or value as UTF-8: letters, digits and "-._~" stay,
     * a space becomes "+" when [spaceToPlus] is set ("%20" otherwise), every other byte "%XX".
     */
    @JvmStatic
    fun encode(value: String, spaceToPlus: Boolean): String {
        val out = StringBuilder()
        for (byte in value.toByteArray(Charsets.UTF_8)) {
            val c = byte.toInt() and 0xFF
            when {
                c in 'a'.code..'z'.code || c in 'A'.code..'Z'.code || c in '0'.code..'9'.code ||
                    c == '-'.code || c == '.'.code || c == '_'.code || c == '~'.code -> out.append(c.toChar())
                c == ' '.code && spaceToPlus -> out.append('+')
                else -> out.append('%').append(String.format("%02X", c))
            }
        }
        return out.toString()
    }
}
