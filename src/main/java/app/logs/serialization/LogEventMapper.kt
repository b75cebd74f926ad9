package app.logs.serialization

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.InternalLogger.Level as LogLevel2
import com.datadog.android.api.InternalLogger.Target as LogSource
import com.datadog.android.log.model.LogEvent
import com.datadog.android.event.EventMapper
import com.datadog.android.event.EventMapper as IdentityTransform

internal class LogEventMapper(
    private val wrappedEventMapper: IdentityTransform<LogEvent>,
    private val internalLogger: InternalLogger
) : EventMapper<LogEvent> {
    /**
     * Returns the event produced by the wrapped mapper. The null branch logs at INFO against the user source, naming
     * the beforeSend callback, and returns null so the event is dropped.
     */
    override fun map(event: LogEvent): LogEvent? {
        val mappedEvent = wrappedEventMapper.map(event)
        if (mappedEvent == null) {
            internalLogger.log(
                level = LogLevel2.INFO,
                target = LogSource.USER,
                messageBuilder = { "Log event should not be null, but $event was returned in beforeSend callback" }
            )
            return null
        }

        return mappedEvent
    }

    companion object
}
