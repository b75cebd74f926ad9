/*
 * Asks the view model's camera to focus on the preview centre whenever an Initialized state
 * arrives, logging the request and its success; other states are ignored.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class FocusCollector(private val viewModel: SelfieScanViewModel) : FlowCollector<IncodeCameraState> {
    override suspend fun emit(value: IncodeCameraState) {
        focusCamera(value)
    }

    private suspend fun focusCamera(state: IncodeCameraState) {
        if (state !is IncodeCameraState.Initialized) return
        Logger.d("Focus requested")
        // Size halved for both x and y: 1080 gives (540, 540).
        val result = viewModel.incodeCamera
            .focusBlocking(viewModel.cameraPreviewParams.size / 2f, viewModel.cameraPreviewParams.size / 2f)
        Logger.d("Focus success: ${result.isSuccess}")
    }
}
