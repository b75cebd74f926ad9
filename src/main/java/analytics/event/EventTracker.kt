package analytics.event

/**
 * Takes the app's log events ([LogEvent2]) for delivery; the core events plug-in's
 * [events.EventBus] implements it.
 */
interface EventTracker {
    fun postEvent(event: LogEvent2)
}
