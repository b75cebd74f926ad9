package app.notify

import app.theme.Deferred2
import java.util.concurrent.CancellationException

/**
 * The web call requestNotificationsPermissions: starts the permission request and answers the
 * page with an empty result once it is started or skipped; an uninitialised SDK or a missing
 * Activity rejects the promise with the error's message.
 */
class RequestNotificationsPermissionsCall(
    private val callback: Deferred2?,
    private val manager: PayloadBuilder
) {
    suspend fun run() {
        try {
            requestNotificationsPermission(manager)
            callback?.complete("")
        } catch (e: Exception) {
            callback?.cancel(CancellationException(e.message))
        }
    }
}
