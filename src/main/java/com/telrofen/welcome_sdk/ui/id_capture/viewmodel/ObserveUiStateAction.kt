/*
 * Updates the view model's UI state to a HelpScreen wrapping the previous state, with a flag that
 * is true only when manual capture is off.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

import kotlinx.coroutines.CoroutineScope

class ObserveUiStateAction(private val viewModel: IdCaptureViewModel) {
    suspend fun runSuspend(scope: CoroutineScope) {
        viewModel.updateUiState {
            CaptureUiState.HelpScreen(it, !viewModel.isManualCapture)
        }
    }
}
