/*
 * Maps any capture UI state to a ShowTheBackOfYourId state constructed from that state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ShowBackOfIdStateMapper : (CaptureUiState) -> CaptureUiState {
  override fun invoke(state: CaptureUiState): CaptureUiState {
    return CaptureUiState.ShowTheBackOfYourId(state)
  }
}
