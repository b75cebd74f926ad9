/*
 * Maps an id to an event: 0 goes through sendEvent, and every other id goes through reportEvent,
 * with unknown ids falling back to SCHEDULED_REPORT.
 */
package app.session2

import app.event.EventType

suspend fun HybridEventReporter(id: Int) {
    when (id) {
        0 -> SessionManager.sendEvent(EventType.HYBRID_APP_EVENT)
        1 -> SessionManager.reportEvent(EventType.CAPACITY_IS_FULL)
        2 -> SessionManager.reportEvent(EventType.FIRST_TOUCH_EVENT)
        else -> SessionManager.reportEvent(EventType.SCHEDULED_REPORT)
    }
}
