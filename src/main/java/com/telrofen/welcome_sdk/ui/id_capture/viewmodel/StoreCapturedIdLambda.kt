/*
 * Finishes a capture: it hides the preview, scores injection detection and writes the preview size
 * and camera facing into the repository's shared metadata builder. It then stores and uploads the
 * bitmap and returns the repository's result. The metadata is set before storeAndUpload runs, and
 * a null preview resolution leaves any earlier preview size on the builder untouched.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block for storing and uploading the captured ID image.
 */
internal class StoreCapturedIdLambda(
    private val viewModel: IdCaptureViewModel,
    private val capturedBitmap: Bitmap
) {

    suspend fun runSuspended(scope: CoroutineScope): IdScanResult {
        viewModel.hideCameraPreview()

        // The detection score is converted to Int because that is the form passed on to
        // storeAndUpload.
        val injectionConfidence = viewModel.performInjectionDetection().toInt()
        val metadataBuilder = viewModel.idCaptureRepository.metadataBuilder

        // Set preview size metadata
        viewModel.incodeCamera.previewResolution?.let { previewSize ->
            metadataBuilder.previewSize =
                CaptureMetadata.PreviewSize(previewSize.width, previewSize.height)
        }

        // Set camera facing metadata
        val facing = viewModel.incodeCamera.config.cameraSelector.facing
        // Any facing other than FRONT, not just BACK, is recorded as BACK.
        metadataBuilder.facing =
            if (facing == IncodeCameraSelector.Facing.FRONT) CameraFacing.FRONT else CameraFacing.BACK

        // The capture type is AUTO unless the result holder flags the capture as manual.
        val result = viewModel.idCaptureRepository.storeAndUpload(
            viewModel.selectedIdType,
            viewModel.documentType,
            if (!viewModel.captureResultHolder.isManualCapture)
                CaptureType.AUTO else CaptureType.MANUAL,
            capturedBitmap,
            injectionConfidence
        )

        return result
    }
}
