/*
 * Exposes one bridge action, "setUserId", dispatched through a BridgeDispatcher built with this
 * handler and 2, under a fixed namespace; a blocked URL's userId is forwarded to
 * GeometryUtils.process.
 */
package app.notifications

import webbridge.HttpClientProvider
import com.google.gson.Gson
import app.location.errorlauncher.BridgeDispatcher
import Af.GeometryUtils
import app.storage2.TokenProvider

class NotificationsHandler(
    val notifications: TokenProvider, val gson: Gson
) : HttpClientProvider {
    override val handlers: Map<String, BridgeDispatcher> = mapOf("setUserId" to BridgeDispatcher(this, 2))

    override val namespace get() = "cylanix/fnv-container/notifications"
    /**
     * The id is the namespace string itself, so the two values always match.
     */
    override val id get() = namespace

    override fun onUrlBlocked(userId: String) {
        GeometryUtils.process(userId)
    }

    override val urlBlockList: List<String>? get() {
        return null
    }

}
