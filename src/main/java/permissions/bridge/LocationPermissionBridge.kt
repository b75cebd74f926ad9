/*
 * Serves the location-permission web bridge. Its handler map routes requestPermission to a
 * BridgeDispatcher built from this bridge, and blocked URLs go to GeometryUtils.handleMessage. The
 * private builder launches a PermissionCollectJob, which answers with JSON built from the shared
 * permission status flow.
 */
package permissions.bridge

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.FeatureFlags
import Af.GeometryUtils
import app.location.errorlauncher.BridgeDispatcher
import webbridge.HttpClientProvider

class LocationPermissionBridge(
    val permissionConnector: FeatureFlags,
    val coroutineScope: CoroutineScope,
    val gson: Gson
) : HttpClientProvider {

    override val id: String = "cylanix/fnv-container/permission-location"

    override val urlBlockList: List<String>? = null

    override val namespace: String = "cylanix/fnv-container/permission-location"

    override fun onUrlBlocked(message: String): Unit = GeometryUtils.handleMessage(message)

    override val handlers: Map<String, EventHandlerWeb> = mapOf(
        "requestPermission" to BridgeDispatcher(this, 3)
    )

    /**
     * The request payload is ignored. The launched job suspends on the status flow, so the handler
     * returns at once and the reply arrives only when a status is emitted.
     */
    private fun requestPermission(): EventHandlerWeb = { _, response ->
        coroutineScope.launch {
            PermissionCollectJob(
                this@LocationPermissionBridge,
                response
            )()
        }
    }
}
