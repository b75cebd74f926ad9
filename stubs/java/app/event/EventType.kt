package app.event

/**
 * Stand-in for the bot-protection SDK's event kinds (the vendor's SDK is not served by any
 * registry), the ones the app's copies of its reporters (app.session2.HybridEventReporter) name.
 */
enum class EventType {
    HYBRID_APP_EVENT,
    CAPACITY_IS_FULL,
    FIRST_TOUCH_EVENT,
    SCHEDULED_REPORT
}
