package analytics.event

/**
 * Takes the app's log events ([LogEvent2]) for delivery; the core events plug-in's
 * [events.EventBus] implements it.
 */
interface EventTracker {
    fun postEvent(event: LogEvent2)

    /** Hands [event] on as [postEvent] does: the name the core log sinks call (app.telemetry.SdkHelper.logSink, log.Logger2 through ServiceAdapter.coreLogger). */
    fun log(event: LogEvent2) = postEvent(event)
}
