/*
 * Serves the notification-permission web bridge. It mirrors the location bridge but launches a
 * NotificationCollectJob for its answer. requestPermission is routed to a BridgeDispatcher built
 * from this bridge, and blocked URLs are handed to GeometryUtils.handleMessage.
 */
package permissions.bridge

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.FeatureFlags
import Af.GeometryUtils
import app.location.errorlauncher.BridgeDispatcher
import webbridge.HttpClientProvider

class NotificationPermissionBridge(
    val permissionConnector: FeatureFlags,
    val coroutineScope: CoroutineScope,
    val gson: Gson
) : HttpClientProvider {

    override val id: String = "cylanix/fnv-container/permission-notification"

    override val urlBlockList: List<String>? = null

    override val namespace: String = "cylanix/fnv-container/permission-notification"

    override fun onUrlBlocked(message: String): Unit = GeometryUtils.handleMessage(message)

    override val handlers: Map<String, EventHandlerWeb> = mapOf(
        "requestPermission" to BridgeDispatcher(this, 4)
    )

    /**
     * Nothing from the request body is read. A null response deferred means the collected status
     * is computed but delivered to no one, since the collector completes it with a safe call.
     */
    private fun requestPermission(): EventHandlerWeb = { _, response ->

        coroutineScope.launch {
            NotificationCollectJob(
                this@NotificationPermissionBridge,
                response
            )()
        }
    }

    companion object
}
