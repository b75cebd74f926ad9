package app.geolocation

import geolocationmodel.GeolocationMessage
import kotlinx.coroutines.flow.FlowCollector
import permissions.PermissionResult
import permissions.PermissionType
import status.LocationEventState

/**
 * A stage between a flow and the [downstream] collector that it hands values on to; [stage]
 * selects what the stage does with each value:
 * - 4: the troubleshooter's geolocation events (app.ui2.collectEvents): each message of the
 *   enforcer's event bus goes on as the state it carries;
 * - 5: the next stage of the same chain: each state goes on as its geolocation event, which the
 *   troubleshooter's collector reads;
 * - 7: the location permission request (permissions.bridge.PermissionCollectJob): only the
 *   answers for [PermissionType.LOCATION] go on;
 * - 8: the notification permission request (NotificationCollectJob): only the answers for
 *   [PermissionType.NOTIFICATION] go on;
 * - 9: the modal activity's close events (app.modal2.ModalViewModel.events, FlowAdapter kind 0):
 *   the state starts at null and a close sets it to Unit, so only non-null values go on (the
 *   activity finishes on any value it receives).
 * Both bridges collect the one answer flow of permissions.PermissionStatusStore, so each request
 * must let through only the answers to its own permission. Stages 4 and 5 do what the enforcer
 * plug-in's events job (LocationEventsTask) does with its map to `it.state.event`.
 */
class FlowCollectorAdapter(
    private val downstream: FlowCollector<Any?>,
    private val stage: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (stage) {
            4 -> downstream.emit((value as GeolocationMessage).state)
            5 -> downstream.emit((value as LocationEventState).event)
            7 -> if ((value as PermissionResult).type == PermissionType.LOCATION) downstream.emit(value)
            8 -> if ((value as PermissionResult).type == PermissionType.NOTIFICATION) downstream.emit(value)
            9 -> if (value != null) downstream.emit(value)
            else -> throw IllegalArgumentException("No flow stage $stage")
        }
    }
}
