package app.notifications

import bridge.HttpClientProvider
import com.google.gson.Gson
import app.location.errorlauncher.BridgeDispatcher
import Af.GeometryUtils
import app.storage2.TokenProvider

class NotificationsHandler(
    private val notifications: TokenProvider, private val gson: Gson
) : HttpClientProvider {
    private val handlers: Map<String, BridgeDispatcher> = mapOf("setUserId" to BridgeDispatcher(this, 2))

    override fun getName() = "cylanix/fnv-container/notifications"
    override fun getId() = name

    override fun setUserId(userId: String) {
        GeometryUtils.process(userId)
    }

    override fun getEvents(): List<*>? {
        return null
    }

    override fun getHandlers(): Map<String, BridgeDispatcher> {
        return handlers
    }
}
