/*
 * Writes one RUM event through the SDK core's "rum" feature. Write failures are routed to the
 * core's internal logger and to a replaceable error handler.
 */
package rum

import sdk.SdkCore
import app.errors2.CrashType
import app.errors2.ThrowableHandler
import app.frustration.FrustrationListener
import com.datadog.android.api.InternalLogger.Level as LogLevel2
import com.datadog.android.api.InternalLogger.Target as LogSource
import com.datadog.android.rum.GlobalRumMonitor as MonitorRegistry

internal class RumErrorReporter(
    private val sdkCore: SdkCore,
    private val rumDataWriter: ThrowableHandler,
    private val eventType: CrashType,
    private val eventSource: (Any) -> Any
) {

    /**
     * This is the monitor registered for this core, kept only if it implements
     * FrustrationListener. Otherwise it is null, and logError skips the handler step.
     */
    private val internalLogger = MonitorRegistry.get(sdkCore) as? FrustrationListener
    var errorHandler: (FrustrationListener) -> Unit = NoOpErrorHandler.NO_OP
    var pendingErrorHandler: (FrustrationListener) -> Unit = errorHandler

    fun logError(throwable: Exception?) {
        // USER is always a target. TELEMETRY is added only when an exception is present.
        val target = mutableListOf<LogSource>(LogSource.USER)
        if (throwable != null) {
            target.add(LogSource.TELEMETRY)
        }

        sdkCore.internalLogger.log(
            LogLevel2.ERROR,
            target,
            RumLogMessage.REPORTED_ERROR,
            throwable
        )

        // The warning is logged while errorHandler still equals NO_OP. The handler is then invoked
        // either way.
        internalLogger?.let { logger ->
            if (errorHandler == NoOpErrorHandler.NO_OP) {
                sdkCore.internalLogger.log(
                    LogLevel2.WARN,
                    LogSource.MAINTAINER,
                    RumLogMessage.NO_ERROR_HANDLER
                )
            }
            errorHandler(logger)
        }
    }

    /**
     * Does nothing if the core has no "rum" feature. Any exception thrown by eventSource or by the
     * write is caught and passed to logError.
     */
    fun registerRumListener() {
        (sdkCore.getFeature("rum"))?.let { feature ->
            // Builds the event from the current context and writes it; failures are reported.
            feature.withWriteContext { context, writer ->
                try {
                    rumDataWriter.write(writer, eventSource(context), eventType)
                } catch (e: Exception) {
                    logError(e)
                }
            }
        }
    }

    companion object
}
