/*
 * Reduces a URI to a lowercase lookup key built from its authority and path.
 */
package app.deeplink2

import app.dispatch2.ServiceFactory
import java.net.URI

internal abstract class UriKeyUtils {
    companion object {
        val normalizerLazy =
            lazy(ServiceFactory(20))

        fun normalizeKey(uri: URI): String {
            val host = uri.authority?.lowercase() ?: ""
            val path =
                uri.path?.substringAfter('/')?.lowercase() ?: ""

            if (!path.contains("account") && !path.contains("withdrawals")) {
                // an "account" or "withdrawals" host is kept in front of the path
                if (setOf("account", "withdrawals").contains(host)) {
                    return listOf(host, path)
                        .filter { it.isNotEmpty() }
                        .joinToString("/")
                }
                if (path.isEmpty()) return host
            }
            return path
        }
    }
}
