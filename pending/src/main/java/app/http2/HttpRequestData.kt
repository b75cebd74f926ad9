/*
 * Holds one request's URL, method, headers, body, job and attributes, and reads the map stored
 * under the allowed-keys attribute to expose both its key set and its capability entry.
 */
package app.http2

import content.HeaderSource
import engine.AllowedKeysAttribute
import features.PluginKeys
import http.HttpMethod
import http.StringValues
import http.Url
import kotlinx.coroutines.Job
import settings.PreferenceReader

class HttpRequestData(
    val url: Url,
    val method: HttpMethod,
    val headers: StringValues,
    val body: HeaderSource,
    val executionContext: Job,
    val attributes: PreferenceReader,
) {
    // Keys of the map stored under the allowed-keys attribute, or empty when there is none
    val allowedKeys: Set<*> = (attributes.getOrNull(AllowedKeysAttribute.key) as Map<*, *>?)?.keys ?: emptySet<Any>()

    /**
     * Looks up PluginKeys.capabilityKey in that same map and returns null when no map is found or
     * it has no entry for the key.
     */
    fun getAttribute(): Any? {
        val key = PluginKeys.capabilityKey
        val capabilities = attributes.getOrNull(AllowedKeysAttribute.key) as Map<*, *>?
        return capabilities?.get(key)
    }

    override fun toString(): String {
        return "HttpRequestData(url=$url, method=$method)"
    }
}
