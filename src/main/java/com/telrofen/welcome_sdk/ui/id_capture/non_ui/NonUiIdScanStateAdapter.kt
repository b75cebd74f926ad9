/*
 * Translates each CaptureUiState emitted during ID capture into calls on a NonUiIdScanListener, so
 * a host can drive its own UI. adapt keeps no state of its own. It reads the descriptor along with
 * the state's frame spec, shooter counter, info model and progress model, then calls the listener
 * synchronously. Photo extraction is the exception: it runs as coroutines in the view model's
 * scope, and only when the listener asks for a frame. Success states produce two calls in a fixed
 * order, and a few states are only logged.
 */
package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import Logging.Logger3
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import androidx.camera.view.PreviewView as ActionAdapter

public object NonUiIdScanStateAdapter {
    /**
     * Call this once per emitted state. Nothing is remembered between calls, so passing the same
     * state again repeats its callbacks.
     */
    public fun adapt(
        captureUiState: CaptureUiState,
        listener: NonUiIdScanListener,
        previewView: ActionAdapter,
        viewModel: IdCaptureViewModel
    ) {

        when (captureUiState.descriptor) {

            CaptureUiState.Descriptor.Loading -> listener.onLoading()

            CaptureUiState.Descriptor.Init,
            CaptureUiState.Descriptor.ChangeDocumentType -> {
                // Initial setup and a document type change both report the orientation, the type
                // and a guideline size derived from them plus previewView.
                val idType = captureUiState.captureFrameSpec.documentType.toIdType()
                val isVertical = captureUiState.captureFrameSpec.vertical

                listener.onIdAttributesChanged(
                    isVertical = isVertical,
                    idType = idType,
                    recommendedGuideline = CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
                        idType,
                        isVertical,
                        previewView
                    )
                )
            }

            CaptureUiState.Descriptor.TakePhotoManually -> listener.onSwitchToManualCapture()
            CaptureUiState.Descriptor.TakingPhoto -> {
                // Only a counter value of 3 triggers the callback. A null counter or any other
                // value produces no call, so the listener hears this once per countdown rather
                // than on every tick.
                if (captureUiState.shooterCounterValue?.toInt() == 3) {
                    listener.onCapturingPhoto()
                }
            }

            CaptureUiState.Descriptor.TakingPhotoManually -> listener.onCapturingPhoto()
            CaptureUiState.Descriptor.TakingPhotoFlash,
            CaptureUiState.Descriptor.TakingPhotoManuallyCompleted -> {
                // Extracts the captured frame (cropped or full) as a copy, or null on failure
                val captureFrame: (Boolean) -> Deferred<Bitmap?> = { isCropped ->
                    viewModel.viewModelScope.async {
                        try {
                            viewModel.captureResultHolder.getCaptureRequired(isCropped)
                                .copy(Bitmap.Config.ARGB_8888, false)
                        } catch (e: Exception) {
                            Logger3.e(
                                e,
                                "Error while extracting frame, isCropped:$isCropped"
                            )
                            null
                        }
                    }
                }

                listener.onPhotoCaptured(
                    croppedFrame = { captureFrame(true) },
                    fullFrame = { captureFrame(false) },
                )
            }

            CaptureUiState.Descriptor.FeedbackFillTheFrame -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.FillTheFrame)
            CaptureUiState.Descriptor.FeedbackMisalignedId -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.MisalignedId)
            CaptureUiState.Descriptor.FeedbackBlurryId -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.BlurryId)
            CaptureUiState.Descriptor.FeedbackTooDark -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.TooDark)
            CaptureUiState.Descriptor.FeedbackGlareId -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.GlareId)
            CaptureUiState.Descriptor.FeedbackWrongIdSideFront -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.WrongIdSideFront)
            CaptureUiState.Descriptor.FeedbackWrongIdSideBack -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.WrongIdSideBack)

            CaptureUiState.Descriptor.ErrorUnacceptableId,
            CaptureUiState.Descriptor.ErrorThereWasAProblem -> {
                // The fallback keeps the listener from ever getting a null error for these
                // descriptors. It applies when either infoModel or its exception is missing.
                val exception = captureUiState.infoModel?.incodeException
                    ?: IncodeException.UnknownException(IllegalStateException("Unknown error"))

                // A null infoModel counts as non-terminal. Such errors end only the upload step
                // through onUploadingFinished, and the scan is not completed.
                if (captureUiState.infoModel?.isTerminalError == true) {
                    listener.onIdScanCompleted(exception)
                } else {
                    listener.onUploadingFinished(exception)
                }
            }

            CaptureUiState.Descriptor.AnalyzingDocument -> {
                listener.onAnalyzingAndUploadingFrame(
                    captureUiState.analyzingDocumentModel?.progress ?: 1.0f
                )
            }

            CaptureUiState.Descriptor.SuccessfullyProcessedScanFront,
            CaptureUiState.Descriptor.SuccessfullyProcessedScanBack -> {
                // The upload is reported as finished without an error before the side-specific
                // ready callback. The listener therefore always sees these two calls in this
                // order.
                listener.onUploadingFinished()

                when (captureUiState.descriptor) {
                    CaptureUiState.Descriptor.SuccessfullyProcessedScanFront -> listener.onReadyToProceedWithIdFront()
                    CaptureUiState.Descriptor.SuccessfullyProcessedScanBack -> listener.onReadyToProceedWithIdBack()
                    else -> {
                        // Only the two descriptors above reach this branch
                    }
                }
            }

            // Completes the scan with no exception, matching the interface default.
            CaptureUiState.Descriptor.SuccessfullyProcessedContinue -> listener.onIdScanCompleted()

            // These descriptors reach no listener callback and are only written to the debug log.
            CaptureUiState.Descriptor.PreInit,
            CaptureUiState.Descriptor.ShowTheBackOfYourId,
            CaptureUiState.Descriptor.HelpScreen,
            CaptureUiState.Descriptor.CloseHelpScreen -> {
                Logger3.d("State: ${captureUiState.descriptor} not mapped to IdScanHeadlessListener.")
            }
        }
    }
}
