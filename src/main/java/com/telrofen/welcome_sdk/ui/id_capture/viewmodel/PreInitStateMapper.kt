/*
 * Maps any capture UI state to a PreInit state constructed from that state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object PreInitStateMapper : (CaptureUiState) -> CaptureUiState {
  override fun invoke(state: CaptureUiState): CaptureUiState {
    return CaptureUiState.PreInit(state)
  }
}
