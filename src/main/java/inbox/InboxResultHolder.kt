package inbox

import kotlinx.coroutines.CompletableDeferred

/**
 * The one inbox page request waiting for the server's answer: the notifications facade puts its
 * Deferred here, and the inbox list response completes it with the page's messages.
 */
object InboxResultHolder {

    @JvmField
    var pendingRequest: CompletableDeferred<Unit>? = null
}
