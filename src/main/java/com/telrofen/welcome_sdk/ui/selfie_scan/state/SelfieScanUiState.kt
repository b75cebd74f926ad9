package com.telrofen.welcome_sdk.ui.selfie_scan.state

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.FaceFeedbackMapper
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.FeedbackAlignFaceReducer
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.FeedbackDebugReducer
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.ManualCaptureAltReducer
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.ManualCaptureReducer
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.ProcessingReducer
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.SilhouetteOverlayReducer
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.ToSuccessStateMapper

/**
 * What the selfie scan screen shows. The base states (Default, GetReady, Processing, Success,
 * ManualCapture, Error) set the whole screen; the Feedback states and the overlay state wrap the
 * current state and change only the feedback text, the debug output or the overlay, keeping the
 * rest of the wrapped state.
 */
sealed class SelfieScanUiState {

    /** Set only in [Error]; an error replaces the whole capture screen. */
    open val errorModel: ErrorModel? get() = null

    /** The hint shown over the preview while the face is analyzed. */
    open val realtimeFeedback: RealtimeFeedback? get() = null

    open val isManualCapture: Boolean get() = false

    open val debugMessage: String? get() = null

    open val debugImage: Bitmap? get() = null

    open val showCameraPreview: Boolean get() = true

    open val showSilhouetteDarkOverlay: Boolean get() = false

    open val showCaptureOutline: Boolean get() = true

    open val showGetReady: Boolean get() = false

    open val showProcessing: Boolean get() = false

    open val showSuccess: Boolean get() = false

    fun toProcessingState(): SelfieScanUiState = ProcessingReducer.toProcessingState(this)

    fun toSuccessState(): SelfieScanUiState = ToSuccessStateMapper(this)

    fun toManualCaptureState(): SelfieScanUiState = ManualCaptureReducer.toManualCaptureState(this)

    fun toManualCaptureStateAlt(): SelfieScanUiState = ManualCaptureAltReducer.toManualCaptureStateAlt(this)

    fun toFeedbackAlignFaceState(): SelfieScanUiState = FeedbackAlignFaceReducer.toFeedbackAlignFaceState(this)

    fun toSilhouetteOverlayState(): SelfieScanUiState = SilhouetteOverlayReducer.toSilhouetteOverlayState(this)

    fun toFeedbackState(event: AnalysisEvent): SelfieScanUiState = FaceFeedbackMapper(event)(this)

    fun toFeedbackDebugState(bitmap: Bitmap): SelfieScanUiState = FeedbackDebugReducer(bitmap).toFeedbackDebugState(this)

    /** The preview with the face outline, before any feedback. */
    class Default : SelfieScanUiState()

    /** A face was found; the get-ready ring is drawn around the outline. */
    class GetReady : SelfieScanUiState() {
        override val showGetReady: Boolean get() = true
    }

    /** The capture is being uploaded. */
    class Processing : SelfieScanUiState() {
        override val showProcessing: Boolean get() = true
    }

    class Success : SelfieScanUiState() {
        override val showSuccess: Boolean get() = true
    }

    /** Auto capture is off; the capture button is shown. */
    class ManualCapture : SelfieScanUiState() {
        override val isManualCapture: Boolean get() = true
    }

    class Error(override val errorModel: ErrorModel) : SelfieScanUiState() {
        override val showCameraPreview: Boolean get() = false
        override val showCaptureOutline: Boolean get() = false
    }

    /**
     * A state that keeps everything of [state] and changes only what it overrides.
     */
    abstract class Wrapper(val state: SelfieScanUiState) : SelfieScanUiState() {
        override val errorModel: ErrorModel? get() = state.errorModel
        override val realtimeFeedback: RealtimeFeedback? get() = state.realtimeFeedback
        override val isManualCapture: Boolean get() = state.isManualCapture
        override val debugMessage: String? get() = state.debugMessage
        override val debugImage: Bitmap? get() = state.debugImage
        override val showCameraPreview: Boolean get() = state.showCameraPreview
        override val showSilhouetteDarkOverlay: Boolean get() = state.showSilhouetteDarkOverlay
        override val showCaptureOutline: Boolean get() = state.showCaptureOutline
        override val showGetReady: Boolean get() = state.showGetReady
        override val showProcessing: Boolean get() = state.showProcessing
        override val showSuccess: Boolean get() = state.showSuccess
    }

    /** [state] with the hint [feedback]. */
    abstract class Feedback(state: SelfieScanUiState, feedback: RealtimeFeedback) : Wrapper(state) {
        override val realtimeFeedback: RealtimeFeedback = feedback
    }

    class FeedbackNoFaceDetected(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.NoFaceDetected)

    class FeedbackFaceTilted(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.FaceTilted)

    class FeedbackFaceRotatedLeft(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.FaceRotatedLeft)

    class FeedbackFaceRotatedRight(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.FaceRotatedRight)

    class FeedbackTooClose(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.TooClose)

    class FeedbackTooFar(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.TooFar)

    class FeedbackAlignFace(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.AlignFace)

    class FeedbackLensesDetected(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.LensesDetected)

    class FeedbackFaceMaskDetected(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.FaceMaskDetected)

    class FeedbackHeadCovered(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.HeadCovered)

    class FeedbackEyesClosed(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.EyesClosed)

    class FeedbackMultipleFace(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.MultipleFaces)

    class FeedbackLowImageQuality(state: SelfieScanUiState) : Feedback(state, RealtimeFeedback.LowImageQuality)

    /** [state] with a debug [message] and the analyzed frame [bitmap] drawn over the preview. */
    class FeedbackDebug(state: SelfieScanUiState, message: String, bitmap: Bitmap) : Wrapper(state) {
        override val debugMessage: String = message
        override val debugImage: Bitmap = bitmap
    }

    /** [state] with the silhouette darkened. */
    class ShowSilhouetteDarkOverlay(state: SelfieScanUiState) : Wrapper(state) {
        override val showSilhouetteDarkOverlay: Boolean get() = true
    }

    /** A hint over the preview; [resId] is its text. */
    enum class RealtimeFeedback(@StringRes val resId: Int) {
        NoFaceDetected(R.string.onboard_sdk_selfie_feedback_no_face_detected),
        FaceTilted(R.string.onboard_sdk_selfie_feedback_face_tilted),
        FaceRotatedLeft(R.string.onboard_sdk_selfie_feedback_face_rotated_left),
        FaceRotatedRight(R.string.onboard_sdk_selfie_feedback_face_rotated_right),
        TooClose(R.string.onboard_sdk_selfie_feedback_too_close),
        TooFar(R.string.onboard_sdk_selfie_feedback_too_far),
        AlignFace(R.string.onboard_sdk_selfie_feedback_align_face),
        LensesDetected(R.string.onboard_sdk_face_scan_failed_feedback_lenses_detected_title),
        FaceMaskDetected(R.string.onboard_sdk_face_scan_failed_feedback_face_mask_detected_title),
        HeadCovered(R.string.onboard_sdk_face_scan_failed_feedback_head_covered_title),
        EyesClosed(R.string.onboard_sdk_face_scan_failed_feedback_eyes_closed_title),
        MultipleFaces(R.string.onboard_sdk_feedback_multiple_faces_detected),
        LowImageQuality(R.string.onboard_sdk_selfie_feedback_low_image_quality),
    }

    /**
     * The error screen: picture, title, optional hint, the attempts left and one button.
     */
    class ErrorModel(
        @StringRes val title: Int,
        @StringRes val description: Int?,
        @DrawableRes val illustration: Int,
        @StringRes val action: Int,
        val attemptsRemaining: Int,
        val destructive: Boolean,
        val exception: IncodeException,
        val allowGoToSupport: Boolean,
    ) {
        val titleResId: Int get() = title

        val hintResId: Int? get() = description

        val iconResId: Int get() = illustration

        val buttonTextResId: Int get() = action

        /** No attempt is left: the button ends the module instead of retrying. */
        val showNoAttemptsRemaining: Boolean get() = destructive

        companion object {
            /**
             * A validation error shows its own title and hint; any other error the generic
             * capture-failed texts. The user may try again while [canRetry] holds and this is not
             * [isLastAllowedAttempt].
             */
            fun map(
                exception: IncodeException,
                attemptsRemaining: Int,
                canRetry: Boolean,
                isLastAllowedAttempt: Boolean,
            ): ErrorModel {
                val retry = canRetry && !isLastAllowedAttempt
                return ErrorModel(
                    title = exception.getTitleResId()
                        ?: R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
                    description = if (exception is IncodeException.ValidationException) {
                        exception.getSubtitleResId()
                    } else {
                        R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_total_failure_hint
                    },
                    illustration = R.drawable.onboard_sdk_selfie_v2_scan_failed,
                    action = if (retry) R.string.onboard_sdk_try_again else R.string.onboard_sdk_btn_continue,
                    attemptsRemaining = attemptsRemaining,
                    destructive = !retry,
                    exception = exception,
                    allowGoToSupport = !retry,
                )
            }
        }
    }
}
