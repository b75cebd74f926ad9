package app.evreren

/**
 * Hands out the EvreRen request handler once the SDK's start has ended: [basePx] when the start
 * succeeded, [noOpPx], which only logs, when it failed. Its events are logged like the handler's.
 */
internal class PxInitializer(
    val basePx: PxRequestHandler,
    val noOpPx: PxRequestHandler,
    private val logEventUseCase: LogEventUseCase,
) {
    fun logEvent(event: String, params: Map<String, String>?) {
        logEventUseCase.log(event, params)
    }
}
