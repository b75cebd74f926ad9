/*
 * Wraps a camera preview's parameters and an optional feedback text in a composable function
 * object that draws FaceDetectionFeedback with them each time it is invoked.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams

internal class FaceDetectionFeedbackLambda(
    private val previewParams: CameraPreviewParams,
    private val feedbackText: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FaceDetectionFeedback(previewParams, feedbackText)
    }
}
