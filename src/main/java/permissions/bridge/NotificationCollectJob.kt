/*
 * Collects the permission status flow for the notification bridge. Each value goes through a
 * FlowCollectorAdapter to a PermissionFlowCollector of type 1, which writes the JSON answer into
 * the caller's deferred. The job can run as a launched coroutine body or be invoked directly.
 */
package permissions.bridge

import app.geolocation.FlowCollectorAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import permissions.PermissionStatusStore as LeadCache

class NotificationCollectJob(
    private val bridge: NotificationPermissionBridge,
    private val scope: CompletableDeferred<String>?
) : suspend (CoroutineScope) -> Unit {

    /** As a coroutine body (BridgeDispatcher launches it); the continuation is the caller's and is not kept. */
    constructor(bridge: NotificationPermissionBridge, scope: CompletableDeferred<String>?, continuation: Continuation<*>?) : this(bridge, scope)

    override suspend fun invoke(coroutineScope: CoroutineScope) = invoke()

    /**
     * The cast throws ClassCastException if permissionConnector is not a PermissionStatusStore. A
     * CompletableDeferred completes only once, so only the first emitted status reaches the
     * caller.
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
