package app.session

/**
 * The signed-in user's time on site per product key: when each tracked session started, in
 * milliseconds. AccountCoordinator.clearTimeOnSite ends a product's session when the user is
 * active again.
 */
class TimeOnSiteSessions {
    val sessions: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** Ends the tracked session of [productKey]. */
    fun endSession(productKey: String) {
        sessions.remove(productKey)
    }
}
