/*
 * Supplies Compose preview tooling with a fixed list of capture screen states through the
 * PreviewParameterProvider interface. Each state starts from CaptureUiState's default() and chains
 * the builder extensions from its companion, so previews can render every screen from help and
 * errors to countdown, analysis and success.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider as ValuesProvider

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

private class CaptureUiStates : ValuesProvider<CaptureUiState> {
    companion object {
        private var stateIndex = 0
        private var stateCounter = 1
    }

    override val values: Sequence<CaptureUiState>
        get() {
            stateIndex = (stateCounter + 5) % 128
            return states
        }

    /**
     * Counts by walking the whole sequence on each read, which gives 18 for the list below.
     */
    override val count: Int
        get() = values.count()

    // The state builders are extension functions declared on CaptureUiState's companion
    private val states: Sequence<CaptureUiState> = with(CaptureUiState) {
        // Builders apply left to right on the previous result, so ChangeDocumentType sets the
        // back-ID or passport type before AnalyzingDocument runs; the order here is the order
        // previews receive.
        arrayOf(
            default(),
            default().HelpScreen(),
            default().TakePhotoManually(),
            default().ErrorFillTheFrame(false),
            default().ErrorMisalignedId(),
            default().ErrorBlurryId(),
            default().ErrorGlareId(),
            default().TakingPhoto(),
            default().TakingPhoto(3),
            default().TakingPhoto(2),
            default().TakingPhoto(1),
            default().TakingPhotoFlash(),
            default().ShowTheBackOfYourId(),
            default().AnalyzingDocument(),
            default().ChangeDocumentType(DocumentType.BACK_ID).AnalyzingDocument(),
            default().ChangeDocumentType(DocumentType.PASSPORT).AnalyzingDocument(),
            default().AnalyzingDocument().Error(
                IncodeException.UnknownException(IllegalStateException("")),
                false,
                1
            ),
            default().AnalyzingDocument().SuccessfullyProcessedContinue()
        ).asSequence()
    }
}
