package app.logsink

import analytics.event.LogEvent2

/**
 * Where the core-events plug-in ([events.PluginDescriptor], WebViewMessageRouter kind 11) hands
 * each log event that a page posts.
 */
fun interface LogEventSink {
    operator fun invoke(event: LogEvent2)
}
