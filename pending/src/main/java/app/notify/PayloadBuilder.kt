package app.notify

import kotlinx.coroutines.CoroutineScope
import push.notifications.UmNotifications

/**
 * Runs the notifications plug-in's calls: each one is launched in [scope] and goes to
 * [umNotifications].
 */
class PayloadBuilder(
    val umNotifications: UmNotifications,
    scope: CoroutineScope
) : CoroutineScope by scope {

    /** Starts the facade's activity tracking; it registers lifecycle callbacks, so it runs on the main thread. */
    fun startup() {
        umNotifications.initialize()
    }
}
