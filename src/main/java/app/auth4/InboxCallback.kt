package app.auth4

/**
 * The outcome of a session request that has to be made again once the app is back in the
 * foreground: AppLifecycleObserver2 requests a session on resume when its pending outcome is this
 * one. It carries no session.
 */
object InboxCallback : SessionOutcome() {
    override fun toString(): String = "InboxCallback"
}
