package com.telrofen.welcome_sdk.ui.selfie_scan.non_ui

import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

/**
 * Turns the selfie scan view model's states into [NonUiSelfieScanListener] calls for
 * NonUiSelfieScanController, after NonUiIdScanStateAdapter. An error that ends the scan is not
 * passed on here: in non-UI mode the repository publishes it on the ResultBus, from which the
 * controller reports it.
 */
internal class NonUiSelfieScanStateAdapter(
    private val listener: NonUiSelfieScanListener,
    private val provider: SelfieScanDependencyProvider,
) {

    fun adapt(state: SelfieScanUiState) {
        val error = state.errorModel
        when {
            error != null -> if (!error.showNoAttemptsRemaining) listener.onUploadingFinished(error.exception)
            state.showSuccess -> listener.onSelfieScanCompleted()
            // In non-UI mode the view model stops at processing until the host uploads.
            state.showProcessing -> listener.onPhotoCaptured()
            state.isManualCapture -> listener.onSwitchToManualCapture()
            else -> state.realtimeFeedback?.let(listener::onRealtimeFeedback)
        }
    }
}
