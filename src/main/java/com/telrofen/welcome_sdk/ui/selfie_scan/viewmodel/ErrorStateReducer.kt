/*
 * Turns a stored exception into an error UI state, reading the attempt and retry information from
 * the view model's repository each time the reducer runs rather than when it is built.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal class ErrorStateReducer(
    private val error: IncodeException,
    private val viewModel: SelfieScanViewModel,
    private val retryable: Boolean
) : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return toErrorState(state)
    }

    /**
     * The incoming state is ignored, so the result depends only on the stored error, the retryable
     * flag and the repository's answers at call time.
     */
    fun toErrorState(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.Error(
            SelfieScanUiState.ErrorModel.map(
                error,
                viewModel.selfieScanRepository.attemptsRemaining(),
                viewModel.selfieScanRepository.canRetry(),
                retryable
            )
        )
    }
}
