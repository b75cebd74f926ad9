package app.evreren

import dispatch.EventDispatcher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Hands out the EvreRen request handler once the SDK's start has ended: [basePx] when the start
 * succeeded, [noOpPx], which only logs, when it failed. Its events are logged like the handler's.
 * The same wrapper is called ProfileResolver by the initializer and the OkHttp interceptor.
 */
class PxInitializer internal constructor(
    val basePx: PxRequestHandler,
    val noOpPx: PxRequestHandler,
    private val logEventUseCase: LogEventUseCase,
) {
    /**
     * As the EvreRen initializer's factory builds it (SwitchFactory 15), with the web-view plug-in,
     * the scope and the module's event stream that the handlers were built with; the wrapper
     * itself needs only the two handlers and the logger.
     */
    internal constructor(
        cookiesPlugin: WebViewInteractionConfig,
        scope: CoroutineScope,
        basePx: PxRequestHandler,
        noOpPx: PxRequestHandler,
        events: EventDispatcher,
        logEventUseCase: LogEventUseCase,
    ) : this(basePx, noOpPx, logEventUseCase)

    /** Completed with [basePx] or [noOpPx] when the start's result is known (LambdaAdapter 17). */
    val handler: CompletableDeferred<Any?> = CompletableDeferred()

    /** The handler that the initializer starts the SDK through (EvreRenInitializer reads it). */
    val supportedSizes: PxRequestHandler get() = basePx

    fun logEvent(event: String, params: Map<String, String>?) {
        logEventUseCase.log(event, params)
    }

    /** Suspends until the start has ended, then gives the handler that requests go through. */
    suspend fun captureVideoId(): PxRequestHandler = handler.await() as PxRequestHandler
}
