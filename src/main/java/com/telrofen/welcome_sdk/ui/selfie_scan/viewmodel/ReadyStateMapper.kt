/*
 * Ignores the given UI state and returns a new GetReady state on every call, as a shared singleton
 * transform.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object ReadyStateMapper :(SelfieScanUiState) -> SelfieScanUiState{
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState = mapToReady(state)
    private fun mapToReady(state: SelfieScanUiState): SelfieScanUiState = SelfieScanUiState.GetReady()
}
