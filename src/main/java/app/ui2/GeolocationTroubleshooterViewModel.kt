package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betslip.Analytics
import app.betslip.BetSlipBinding
import app.games.category.GameCategory
import app.geolocation.LocationEnforcerHolder
import app.geolocation2.GeolocationEnforcer
import com.cylanix.libs.location.domain.models.GeolocationEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.EventTracker
import troubleshooting.ContactSupport
import troubleshooting.GeolocationTroubleshooterState
import troubleshooting.UserCancelled

/**
 * The geolocation troubleshooter's state machine. It collects the enforcer's geolocation events
 * (collectEvents): a failure becomes the error screen (IndexedConsumer kind 0), a success ends the
 * run with its token (GeolocationEventCollector). Try again asks the enforcer for a new location
 * until [requestSource] (the page's retry limit) checks have been made; Contact support and Dismiss
 * end the run. The end state goes to [completeTroubleshooterUseCase] (emitState), which the
 * location-error launcher waits on.
 */
class GeolocationTroubleshooterViewModel(
    val locationEnforcer: BetSlipBinding,
    val getLocationStatusUseCase: Analytics,
    val completeTroubleshooterUseCase: EventTracker,
    val requestSource: Int,
    branding: GameCategory,
) : ViewModel() {
    val mutableState = MutableStateFlow(GeolocationTroubleshooterUiState(branding = branding))

    val uiState: StateFlow<GeolocationTroubleshooterUiState> = mutableState.asStateFlow()

    /** The latest failure; the run's end state carries it. */
    var mutableStateFailureRef: GeolocationEvent.GeolocationFailure? = null

    /** The checks made after Try again. */
    var enforcementCount = 0

    init {
        viewModelScope.launch {
            collectEvents(IndexedConsumer(this@GeolocationTroubleshooterViewModel, 0))
        }
    }

    fun onTryAgain() {
        enforcementCount++
        mutableState.update {
            it.copy(
                errorState = null,
                cskFlowState = true
            )
        }
        ((locationEnforcer as LocationEnforcerHolder).locationEnforcer as GeolocationEnforcer)
            .requestLocation(RETRY_REASON)
    }

    fun onContactSupport() {
        finish(ContactSupport(mutableStateFailureRef ?: GeolocationEvent.GeolocationFailure.UnknownFailure))
    }

    fun onDismiss() {
        finish(UserCancelled(mutableStateFailureRef ?: GeolocationEvent.GeolocationFailure.UnknownFailure))
    }

    private fun finish(nextState: GeolocationTroubleshooterState) {
        mutableState.update {
            it.copy(
                isTroubleshooterDone = true
            )
        }
        viewModelScope.launch {
            emitState(nextState)
        }
    }

    companion object {
        /** The reason the enforcer is given for a check made after Try again. */
        const val RETRY_REASON = "GeolocationTroubleshooter"
    }
}
