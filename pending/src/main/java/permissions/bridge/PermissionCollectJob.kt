package permissions.bridge

import app.geolocation.FlowCollectorAdapter
import kotlinx.coroutines.CompletableDeferred
import permissions.PermissionStatusStore as LeadCache

class PermissionCollectJob(
    private val bridge: LocationPermissionBridge,
    private val scope: CompletableDeferred<String>?
) {
    /**
     * Collection runs as the location case of PermissionFlowCollector and lasts as long as the
     * flow, not just one answer.
     */
    suspend operator fun invoke() {
        (bridge.permissionConnector as LeadCache).flow.collect(
            FlowCollectorAdapter(
                PermissionFlowCollector(
                    flowCollectorType = 0,
                    con = bridge,
                    scope = scope
                ),
                7
            )
        )
    }
}
