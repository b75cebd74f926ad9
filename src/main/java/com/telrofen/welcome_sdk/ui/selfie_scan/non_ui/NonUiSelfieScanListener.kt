package com.telrofen.welcome_sdk.ui.selfie_scan.non_ui

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Rect
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

/**
 * Hears a headless selfie scan that [NonUiSelfieScanController] runs on the host's own preview,
 * after NonUiIdScanListener: the guideline to draw, the scan's states (through
 * [NonUiSelfieScanStateAdapter]) and its end.
 */
@Keep
public interface NonUiSelfieScanListener {
    /**
     * The scan ended: null after a successful upload, else the error that stopped it (the camera
     * permission missing, the camera failing, no upload attempt left).
     */
    public fun onSelfieScanCompleted(exception: IncodeException? = null)

    /** The circle, in the preview's pixels, that the face is to fill; sent before any state. */
    public fun onGuidelineUpdate(guideline: Rect)

    /** The hint for the face in the preview while it is analyzed. */
    public fun onRealtimeFeedback(feedback: SelfieScanUiState.RealtimeFeedback)

    /** Auto capture is off: the host captures with the controller's triggerManualCapture. */
    public fun onSwitchToManualCapture()

    /** A selfie was captured: the host uploads it (startUpload) or takes it again (retakePhoto). */
    public fun onPhotoCaptured()

    /** The controller's startUpload is uploading the captured selfie. */
    public fun onAnalyzingAndUploadingFrame()

    /** The server refused the selfie and an attempt is left: the host may retake it (retakePhoto). */
    public fun onUploadingFinished(exception: IncodeException)
}
