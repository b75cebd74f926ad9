package permissions.bridge

import app.geolocation.FlowCollectorAdapter
import kotlinx.coroutines.CompletableDeferred
import permissions.PermissionStatusStore as LeadCache

class NotificationCollectJob(
    private val bridge: NotificationPermissionBridge,
    private val scope: CompletableDeferred<String>?
) {
    /**
     * Runs the notification case of PermissionFlowCollector. The request is answered by the first
     * emission of the connector's flow.
     */
    suspend operator fun invoke() {
        (bridge.permissionConnector as LeadCache).flow.collect(
            FlowCollectorAdapter(
                PermissionFlowCollector(
                    flowCollectorType = 1,
                    con = bridge,
                    scope = scope
                ),
                8
            )
        )
    }
}
