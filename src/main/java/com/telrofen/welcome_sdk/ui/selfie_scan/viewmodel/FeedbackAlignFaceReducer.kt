/*
 * A stateless reducer that wraps the current UI state in a FeedbackAlignFace state, so the
 * previous state is kept inside the new one.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object FeedbackAlignFaceReducer : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return toFeedbackAlignFaceState(state)
    }

    fun toFeedbackAlignFaceState(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.FeedbackAlignFace(state)
    }
}
