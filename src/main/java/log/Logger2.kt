/*
 * Builds one timestamped event per call. It writes the event to the console writer when
 * consoleEnabled returns true. When sendCore is set, it also repacks the message and timestamp as
 * JSON and hands them to the core logger.
 */
package log

import analytics.event.LogEvent2 as CoreLogEntry
import analytics.event.LogLevel2

import app.adapters.ServiceAdapter

import ioc.CoreIoC

import java.time.Instant

import org.json.JSONObject

/** Writes log events to the console and, on request, to the core logger. */
class Logger2(coreIoC: CoreIoC) {

    companion object


    /**
     * Instant.toString yields an ISO-8601 instant in UTC, ending in Z.
     */
    val nowIsoUtc: () -> String = nowIsoUtc@{
        Instant.now().toString()
    }
    /**
     * Passing a Map to JSONObject turns each entry into a JSON member.
     */
    private val jsonProvider: (Map<String, Any?>) -> String = json@{ obj ->
        JSONObject(obj).toString()
    }
    val console = JsonLogWriter(jsonProvider = jsonProvider)
    val core = ServiceAdapter(coreIoC, jsonProvider, )
    val consoleEnabled: () -> Boolean = console@{
        false
    }




    fun log(name: String, message: String, sendCore: Boolean, logLevel: LogLevel2) {
        val event = LogEvent2(name = name, message = message, timestamp = nowIsoUtc(), logLevel = logLevel)

        if (consoleEnabled()) {
            console.write(event)
        }

        if (sendCore) {
            // Forwarded only when the core logger is available.
            val payload = core.jsonProvider(mapOf("message" to event.message, "timestamp" to event.timestamp))
            // When the core logger is null, the event is dropped with no error and no retry.
            val coreLogger = core.coreLogger.value
            if (coreLogger != null) {
                coreLogger.log(CoreLogEntry(event.name, payload, "UMLog", event.logLevel, false))
            }
        }
    }
}
