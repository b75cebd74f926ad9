/*
 * Answers a location-permission request by collecting the shared permission status flow. A
 * PermissionFlowCollector of type 0 turns each status into IsPermissionGrantedDTO JSON, and the
 * first status completes the caller's deferred. The secondary constructor lets the job serve as a
 * launched coroutine body.
 */
package permissions.bridge

import app.geolocation.FlowCollectorAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import permissions.PermissionStatusStore as LeadCache

class PermissionCollectJob(
    private val bridge: LocationPermissionBridge,
    private val scope: CompletableDeferred<String>?
) : suspend (CoroutineScope) -> Unit {

    /** As a coroutine body (BridgeDispatcher launches it); the continuation is the caller's and is not kept. */
    constructor(bridge: LocationPermissionBridge, scope: CompletableDeferred<String>?, continuation: Continuation<*>?) : this(bridge, scope)

    override suspend fun invoke(coroutineScope: CoroutineScope) = invoke()

    /**
     * Collection keeps suspending until the flow ends or is cancelled, even after the deferred has
     * completed. The store cast throws ClassCastException if permissionConnector is of another
     * FeatureFlags type.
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
