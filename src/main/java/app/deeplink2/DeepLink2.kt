/*
 * Parses a deep-link string into scheme, host, path and decoded query parameters, and rebuilds a
 * link string from them in toString.
 */
package app.deeplink2

import java.net.URLDecoder
import java.net.URLEncoder

internal class DeepLink2(
    value: String,
) {
    var scheme: String? = null
    var host: String? = null
    var path: String? = null
    val queryParams: MutableMap<String, String?> =
        mutableMapOf()

    /**
     * The payment type the deep link carries (PaymentProvider.apiValue), as its "paymentType"
     * query parameter.
     */
    var paymentType: String?
        get() = queryParams["paymentType"]
        set(value) {
            queryParams["paymentType"] = value
        }

    init {
        val schemeHost = value.split("://", limit = 2)
        if (schemeHost.size >= 2) {
            scheme = schemeHost[0]
            val pathQuery =
                schemeHost[1].split("?", limit = 2)
            val uriPath = pathQuery[0]
            val hostPath = uriPath.split("/", limit = 2)
            host = hostPath[0]
            if (hostPath.size > 1) {
                path = hostPath[1]
            }
            if (pathQuery.size > 1) {
                val queryParams =
                    pathQuery[1].split("&")
                        .mapNotNull { pair ->
                            val keyValue =
                                pair.split("=", limit = 2)
                            when (keyValue.size) {
                                1 -> Pair(keyValue[0], null)
                                2 -> Pair(keyValue[0], keyValue[1])
                                else -> null
                            }
                        }
                for (pair in queryParams) {
                    // Keys are stored undecoded. A repeated key keeps its last value, and a value
                    // that URLDecoder rejects is kept as it was.
                    this.queryParams[pair.first] =
                        pair.second?.let {
                            runCatching { URLDecoder.decode(it, "utf-8") }.getOrDefault(it)
                        }
                }
            }
        }
    }

    override fun toString(): String {
        var uri: String = "$scheme://$host"
        if (path != null) uri += "/$path"
        for (key in queryParams) {
            // mutableMapOf keeps insertion order, so the first key gets "?" and the rest get "&".
            // Values are re-encoded, so a parsed "%20" comes back as "+".
            uri +=
                (if (queryParams.keys.first() == key.key) "?" else "&") +
                    key.key + (key.value?.let { "=" + URLEncoder.encode(it, "utf-8") } ?: "")
        }
        return uri
    }

    companion object
}
