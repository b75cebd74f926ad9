/*
 * Keeps request and response; retryCount and cause are constructor-only, not stored.
 */
package http.client.plugins

class RetryFailureContext(
    val request: oe.e_2,
    retryCount: Int,
    val response: pe.b?,
    cause: Throwable?
)
