package app.ui2

import app.troubleshooter.ReportAdapter
import kotlinx.coroutines.flow.update
import troubleshooting.GeolocationTroubleshooterState

// Publishes the given state on the completion use case's event stream, then resets the done flag.
suspend fun GeolocationTroubleshooterViewModel.emitState(nextState: GeolocationTroubleshooterState) {
    (completeTroubleshooterUseCase as ReportAdapter).repository.events.emit(nextState)
    // The done flag is cleared only after emit returns; if emit throws, the flag is left
    // unchanged.
    mutableState.update {
        it.copy(
            isTroubleshooterDone = false
        )
    }
}
