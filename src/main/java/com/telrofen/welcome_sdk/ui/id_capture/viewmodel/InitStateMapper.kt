/*
 * Maps any capture UI state to an Init state built from that state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object InitStateMapper : (CaptureUiState) -> CaptureUiState {
  override fun invoke(state: CaptureUiState): CaptureUiState {
    return CaptureUiState.Init(state)
  }
}
