/*
 * Wraps the current capture UI state in a CloseHelpScreen, with a ManualCapture bottom button when
 * manual capture is on and null otherwise.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class CloseHelpStateMapper(private val viewModel: IdCaptureViewModel) :
    (CaptureUiState) -> CaptureUiState {
    override fun invoke(it: CaptureUiState) =
        CaptureUiState.CloseHelpScreen(
            it,
            viewModel.isManualCapture.takeIf { it }?.let { CaptureUiState.BottomButton.ManualCapture }
        )
}
