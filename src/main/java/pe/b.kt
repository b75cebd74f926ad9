package pe

import io.ktor.http.HttpStatusCode

/**
 * Ktor client's response under its shrunk name (ktor-client-core 2.3.12 is not in the build; the
 * served ktor-http gives its status): [f] is the response's status, which the retry plug-in's
 * server-error check reads (http.client.plugins.RetryPredicate).
 */
class b(private val status: HttpStatusCode) {
    fun f(): HttpStatusCode = status
}
