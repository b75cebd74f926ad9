package http.client.plugins

internal class InterceptedSender(
    private val interceptor: suspend TroubleshooterState.(oe.e_2) -> Any,
    private val nextSender: TroubleshooterState,
) : TroubleshooterState {
    /**
     * Runs interceptor with nextSender as its receiver, so calling send inside it continues the
     * chain.
     */
    override suspend fun send(request: oe.e_2): Any = interceptor(nextSender, request)
}
