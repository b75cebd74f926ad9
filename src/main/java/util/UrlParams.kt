package util

import java.net.URLEncoder

/**
 * Form-encodes parameters ("key=value&..."), keys and values URL-encoded as UTF-8; a null value
 * is sent empty.
 */
object UrlParams {

    fun toQueryString(params: Map<String, String?>): String =
        params.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.orEmpty(), "UTF-8")
        }
}
