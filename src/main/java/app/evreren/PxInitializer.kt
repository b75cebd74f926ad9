package app.evreren

import kotlinx.coroutines.CompletableDeferred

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
    /** Completed with [basePx] or [noOpPx] when the start's result is known (LambdaAdapter 17). */
    val handler: CompletableDeferred<Any?> = CompletableDeferred()

    /** The handler that the initializer starts the SDK through (EvreRenInitializer reads it). */
    val supportedSizes: PxRequestHandler get() = basePx

    /**
     * The start's outcome, completed once by EvreRenInitializer (true after EvreRen started, false
     * when its start threw). Its completion completes [handler]: with [basePx] after a start, with
     * [noOpPx] after a failure, logging which (the body of LambdaAdapter case 17, which this
     * wrapper and its handler deferred are given to). EvreRenInitializer passes true; no caller
     * shows what false would change, so the flag is not read.
     */
    fun resolveHolder(@Suppress("UNUSED_PARAMETER") enabled: Boolean): CompletableDeferred<Boolean> {
        val outcome = CompletableDeferred<Boolean>()
        outcome.invokeOnCompletion {
            if (outcome.getCompleted()) {
                logEvent("initialise-success", mapOf("msg" to "init Px succeeded, using BasePx", "appId" to ""))
                handler.complete(basePx)
            } else {
                logEvent("failed-to-initialise", mapOf("msg" to "init Px failed, using NoOpPx", "appId" to ""))
                handler.complete(noOpPx)
            }
        }
        return outcome
    }

    fun logEvent(event: String, params: Map<String, String>?) {
        logEventUseCase.log(event, params)
    }

    /** Suspends until the start has ended, then gives the handler that requests go through. */
    suspend fun captureVideoId(): PxRequestHandler = handler.await() as PxRequestHandler
}
