/*
 * Supplies an empty request modifier and the default exponential retry delay.
 */
package http.client.plugins

import kotlin.math.min
import kotlin.math.pow

internal val NO_REQUEST_MODIFICATION: io.ktor.client.plugins.HttpRequestRetry.ModifyRequestContext.(io.ktor.client.request.HttpRequestBuilder) -> Unit = {}

/**
 * retryCount 3 gives 8000 ms, and 6 gives the 60000 ms cap, added to xf.d_2.b.j().
 */
internal val DEFAULT: DelayContext.(Int) -> Long = { retryCount ->
    val delayMillis = min(2.0.pow(retryCount).toLong() * 1000L, 60000L)
    xf.d_2.b.j() + delayMillis
}
