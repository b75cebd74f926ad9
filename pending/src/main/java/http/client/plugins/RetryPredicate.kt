/*
 * Default retry rules: SERVER_ERROR_RETRY retries when the response status lies in 500..599
 * inclusive.
 */
package http.client.plugins

import java.util.concurrent.CancellationException

internal val SERVER_ERROR_RETRY: ServerRetryScope.(request: oe.b, response: pe.b) -> Boolean =
    { _, response -> response.f().a in 500..599 }

/**
 * Cancellation is tested on the raw cause, while timeouts and the ke types are tested on the
 * qe.b.b-unwrapped one.
 */
internal val EXCEPTION_RETRY: ServerRetryScope.(request: io.ktor.client.request.HttpRequestBuilder, cause: Throwable) -> Boolean =
    { _, cause ->
        val unwrapped = qe.b.b(cause)
        !(unwrapped is RequestTimeoutException || unwrapped is ke.a_2 || unwrapped is ke.b
                || cause is CancellationException)
    }
