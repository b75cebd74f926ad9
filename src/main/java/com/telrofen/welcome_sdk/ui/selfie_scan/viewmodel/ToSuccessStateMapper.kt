/*
 * Maps any UI state to a new Success state, ignoring the input, for use wherever a state-update
 * function is expected.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

object ToSuccessStateMapper : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.Success()
    }
}
