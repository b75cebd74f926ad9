/*
 * A stateless reducer that replaces any current UI state with a new ManualCapture state built from
 * its default constructor.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object ManualCaptureReducer : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return toManualCaptureState(state)
    }

    /**
     * The input state is not read, so any data it held is dropped.
     */
    fun toManualCaptureState(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.ManualCapture()
    }
}
