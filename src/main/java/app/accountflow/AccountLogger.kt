/*
 * Turns a message and an optional level string into a LogEvent2 and posts it to whatever
 * EventTracker the CoreIoC holds. AccountLogger keeps no state of its own, so each log call looks
 * up the tracker again.
 */
package app.accountflow

import ioc.CoreIoC

class AccountLogger(
    private val coreIoC: CoreIoC,
) {
    fun log(
        data: String,
        name: String = "AccountFlow",
        vendorTag: String = "AccountLibrary",
        level: String? = null,
    ) {
        // Matching is exact and case-sensitive, so "INFO", null or any other string falls through
        // to DEBUG.
        val logLevel =
            when (level) {
                "info" -> analytics.event.LogLevel2.INFO
                "warn" -> analytics.event.LogLevel2.WARN
                "error" -> analytics.event.LogLevel2.ERROR
                "trace" -> analytics.event.LogLevel2.TRACE
                "critical" -> analytics.event.LogLevel2.CRITICAL
                else -> analytics.event.LogLevel2.DEBUG
            }

        val logEvent =
            analytics.event.LogEvent2(
                name = name,
                data = data,
                vendorTag = vendorTag,
                logLevel = logLevel,
                false,
            )

        // When no EventTracker is registered, the event is built but silently dropped.
        val vendor =
            coreIoC.get(analytics.event.EventTracker::class.java)
        vendor?.postEvent(logEvent)
    }

    companion object
}
