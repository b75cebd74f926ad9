/*
 * A stateless reducer that wraps the current UI state in a ShowSilhouetteDarkOverlay state,
 * keeping the previous state inside it, and SilhouetteDelayCollector applies it after its delay.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object SilhouetteOverlayReducer : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return toSilhouetteOverlayState(state)
    }

    fun toSilhouetteOverlayState(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.ShowSilhouetteDarkOverlay(state)
    }
}
