/*
 * Tracks which step of the selfie module is shown, either the tutorial or the scan, and whether
 * the footer is visible. The starting step comes from selfieScan.showTutorials and the footer flag
 * from the UX config. The UI sends events through onEvent and observes state. Only
 * ContinueFromTutorial changes the state, moving it to the scan step.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.selfie_scan.event.InitSelfieScanUiEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieModuleUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class InitSelfieScanViewModel(
    internalConfig: IncodeWelcome.InternalConfig,
    val selfieScan: SelfieScan,
    val screenNameHolder: EventTracker,
) : ViewModel() {

    /**
     * Both values are read once at construction. For example, showTutorials true starts at
     * SelfieScanTutorial and false starts at Scan, and later config changes are not picked up.
     */
    private val mutableState = MutableStateFlow(
        SelfieModuleUiState(
            step = if (selfieScan.showTutorials) {
                SelfieScanStep.SelfieScanTutorial
            } else {
                SelfieScanStep.Scan
            },
            showFooter = internalConfig.uxConfig.showFooter
        )
    )
    /**
     * Read-only view of mutableState, so only this ViewModel can change the step.
     */
    val state: StateFlow<SelfieModuleUiState> = mutableState

    fun onEvent(event: InitSelfieScanUiEvent) {
        // Each event runs in a coroutine tied to viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            when (event) {
                InitSelfieScanUiEvent.ContinueFromTutorial -> handleTutorialContinueClicked()
                // Permission results leave the state unchanged.
                InitSelfieScanUiEvent.PermissionDenied,
                InitSelfieScanUiEvent.PermissionGranted,
                -> Unit
            }
        }
    }

    private fun handleTutorialContinueClicked() {
        // update applies copy atomically, keeping showFooter. Repeated calls stay at Scan.
        mutableState.update { currentState ->
            currentState.copy(
                step = SelfieScanStep.Scan
            )
        }
    }
}
