/*
 * Wraps a sender so each send call runs the interceptor with nextSender as receiver and returns
 * its result.
 */
package http.client.plugins

internal class InterceptedSender(
    private val interceptor: suspend TroubleshooterState.(io.ktor.client.request.HttpRequestBuilder) -> Any,
    private val nextSender: TroubleshooterState,
) : TroubleshooterState {
    override suspend fun send(request: io.ktor.client.request.HttpRequestBuilder): Any = interceptor(nextSender, request)
}
