package analytics.event

/**
 * Takes the app's log events ([LogEvent2]) for delivery; the core events plug-in's
 * [events.EventBus] implements it.
 */
interface EventTracker {
    fun postEvent(event: LogEvent2)

    /** How log.Logger2 hands its core events over (through ServiceAdapter.coreLogger). */
    fun log(event: LogEvent2) = postEvent(event)
}
