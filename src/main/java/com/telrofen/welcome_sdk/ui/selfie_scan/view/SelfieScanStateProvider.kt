/*
 * Supplies a fixed list of selfie-scan UI states to Compose previews, so each screen variant can
 * be rendered without a running scan. Most feedback states wrap a Default state, and the final
 * entry nests a FeedbackTooClose state inside ShowSilhouetteDarkOverlay, giving two levels of
 * wrapping. The Error entry gets its content from createErrorModel.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

/**
 * Internal preview provider
 * */
@Suppress("KDocMissingDocumentation", "MagicNumber")
internal class SelfieScanStateProvider : PreviewParameterProvider<SelfieScanUiState> {

    /**
     * The getter builds a new sequence on every read, and previews receive the states in this
     * listed order.
     */
    override val values: Sequence<SelfieScanUiState>
        get() = sequenceOf(
            SelfieScanUiState.Default(),
            SelfieScanUiState.GetReady(),
            SelfieScanUiState.Processing(),
            SelfieScanUiState.Success(),
            SelfieScanUiState.ManualCapture(),
            SelfieScanUiState.Error(createErrorModel()),
            SelfieScanUiState.FeedbackFaceTilted(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackFaceRotatedLeft(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackFaceRotatedRight(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackTooClose(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackTooFar(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackAlignFace(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackLensesDetected(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackFaceMaskDetected(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackEyesClosed(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackMultipleFace(SelfieScanUiState.Default()),
            SelfieScanUiState.FeedbackLowImageQuality(SelfieScanUiState.Default()),
            SelfieScanUiState.ShowSilhouetteDarkOverlay(SelfieScanUiState.FeedbackTooClose(SelfieScanUiState.Default()))
        )

    /**
     * Builds the error model from string and drawable resource ids plus an UnknownException
     * wrapping a bare IllegalStateException.
     */
    private fun createErrorModel(): SelfieScanUiState.ErrorModel {
        // The unnamed 1 is positional, so it binds to the parameter that follows action; Kotlin
        // accepts it only while every named argument before it sits in its declared position, so
        // reordering those arguments breaks the call.
        return SelfieScanUiState.ErrorModel(
            title = R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
            description = R.string
                .onboard_sdk_face_scan_failed_feedback_selfie_capture_total_failure_hint,
            illustration = R.drawable.onboard_sdk_selfie_v2_scan_failed,
            action = R.string.onboard_sdk_try_again,
            1,
            destructive = false,
            exception = IncodeException.UnknownException(e = IllegalStateException()),
            allowGoToSupport = false
        )
    }
}
