/*
 * Rebuilds any capture UI state as Init, with a frame spec derived from the view model's current
 * document type and the incoming state's vertical flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class CaptureFrameSpecStateMapper(
  private val viewModel: IdCaptureViewModel
) : (CaptureUiState) -> CaptureUiState {

  override fun invoke(state: CaptureUiState): CaptureUiState {
    val frameSpec =
      CaptureUiState.CaptureFrameSpec.from(
        viewModel.documentType,
        state.captureFrameSpec.vertical
      )
    val updatedState =
      CaptureUiState.Init(
        state,
        frameSpec
      )
    return updatedState
  }
}
