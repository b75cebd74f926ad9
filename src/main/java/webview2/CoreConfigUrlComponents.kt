/*
 * Immutable value holding a URL's scheme, host, optional path prefix and query parameters.
 */
package webview2

import app.url.QueryParams

internal data class CoreConfigUrlComponents(
    val scheme: String,
    val host: String,
    val pathPrefix: String?,
    val queryParams: QueryParams
)
