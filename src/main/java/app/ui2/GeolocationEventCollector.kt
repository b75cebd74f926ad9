package app.ui2

import com.cylanix.libs.location.domain.models.GeolocationEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import troubleshooting.Success

/**
 * The last stage of the troubleshooter's event collection (collectEvents): a failure goes to
 * [onFailure] (IndexedConsumer kind 0, the error screen), a success ends the run with its token,
 * and a check in progress shows the progress indicator.
 */
class GeolocationEventCollector(
    private val viewModel: GeolocationTroubleshooterViewModel,
    private val onFailure: IndexedConsumer,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a GeolocationEvent fails this cast with ClassCastException.
        when (val event = value as GeolocationEvent) {
            is GeolocationEvent.GeolocationFailure -> onFailure(event)
            is GeolocationEvent.GeolocationSuccess -> {
                viewModel.mutableState.update {
                    it.copy(
                        cskFlowState = false,
                        isTroubleshooterDone = true
                    )
                }
                viewModel.emitState(Success(event.geolocationToken))
            }
            is GeolocationEvent.LocationInProgress -> viewModel.mutableState.update {
                it.copy(
                    cskFlowState = true
                )
            }
        }
    }
}
