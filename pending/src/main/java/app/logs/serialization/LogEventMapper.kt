package app.logs.serialization

import app.logs.diagnostics.InternalLogger
import app.logs.diagnostics.LogLevel2
import app.logs.diagnostics.LogSource
import app.logs.model.LogEvent
import event.passthrough.EventMapper
import event.passthrough.IdentityTransform

internal class LogEventMapper(
    wrappedEventMapper: IdentityTransform<LogEvent>,
    private val internalLogger: InternalLogger
) : EventMapper<LogEvent> {
    /**
     * Returns the event unchanged. The null branch logs at INFO against the user source, naming
     * the beforeSend callback, and returns null so the event is dropped.
     */
    override fun map(event: LogEvent): LogEvent? {
        if (event == null) {
            internalLogger.log(
                level = LogLevel2.INFO,
                source = LogSource.USER,
                message = { "Log event should not be null, but $event was returned in beforeSend callback" }
            )
            return null
        }

        return event
    }

    companion object
}
