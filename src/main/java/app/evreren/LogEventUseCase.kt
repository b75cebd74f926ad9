/*
 * Turns an event name and an optional string map into a DEBUG `LogEvent2` tagged "CorePx", and
 * posts it to the `EventTracker` resolved from the IoC container on each call.
 */
package app.evreren

import analytics.event.EventTracker as AnalyticsEventSink
import analytics.event.LogEvent2
import analytics.event.LogLevel2
import ioc.CoreIoC

internal class LogEventUseCase(private val coreIoC: CoreIoC) {
    fun log(name: String, properties: Map<String, String>? = null) {
        val event = LogEvent2(
            name = name,
            data = properties?.toString() ?: "",
            vendorTag = "CorePx",
            logLevel = LogLevel2.DEBUG,
            false
        )
        // When no `EventTracker` is resolved, the safe call skips posting and the event is
        // dropped.
        coreIoC.resolve(AnalyticsEventSink::class.java)?.postEvent(event)
    }

    companion object
}
