/*
 * Calls the view model's auto-capture handler with null as the result.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

class AutoCaptureContinuation(private val viewModel: IdCaptureViewModel) {
    suspend fun invokeSuspend() {
        viewModel.handleAutoCaptureObtained(null)
    }
}
