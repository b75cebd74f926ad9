package query

import java.net.URLDecoder

/**
 * Reads a raw query string ("a=1&b=2", no leading "?"), as the page config arrives in
 * (AppHelpers.parseConfigFromQuery reads its "pfcfg" value).
 */
object QueryParser {

    /**
     * The query's parameters in their order, each value URL-decoded as UTF-8; a name without "="
     * maps to null, and a later repeat of a name replaces the earlier value.
     */
    fun parseQueryStringToMap(query: String): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        query.split("&").filter { it.isNotEmpty() }.forEach { part ->
            val parts = part.split("=", limit = 2)
            params[parts[0]] = parts.getOrNull(1)?.let { URLDecoder.decode(it, "utf-8") }
        }
        return params
    }
}
