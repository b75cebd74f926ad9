/*
 * Turns each abort event from document analysis into user feedback. It stores the event
 * description in analytics, logs the frame, and then maps the kind of abort to a matching error UI
 * state. The shared holder is read into the fill-the-frame state and then cleared. Each emit ends
 * by suspending, which limits how fast error states can replace each other.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DocumentEventsCollector(
    private val viewModel: IdCaptureViewModel,
    private val holder: Ref.BooleanRef,
) : FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent.AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(value.description)
        viewModel.frameLogger.addFrameLogAndSendConditionally(
            documentType = viewModel.documentType,
            value.captureInfo,
            event = value,
            false,
        )
        // Abort kinds not listed here are still recorded in analytics and frame logs, but they
        // leave the UI state unchanged.
        when(value) {
            is DocumentAnalysisEvent.Blur ->
                viewModel.updateUiState { CaptureUiState.ErrorBlurryId(it) }

            is DocumentAnalysisEvent.Glare ->
                viewModel.updateUiState { CaptureUiState.ErrorGlareId(it) }

            is DocumentAnalysisEvent.NotAligned ->
                viewModel.updateUiState { CaptureUiState.ErrorMisalignedId(it) }

            is DocumentAnalysisEvent.TooDark ->
                viewModel.updateUiState { CaptureUiState.ErrorTooDark(it) }

            is DocumentAnalysisEvent.NoDocumentDetected -> {
                viewModel.updateUiState {
                    // The holder is read before it is reset below, so this state receives whatever
                    // value the holder had when the event arrived.
                    CaptureUiState.ErrorFillTheFrame(it, holder.element)
                }
                // Later NoDocumentDetected events pass false until something sets the holder to
                // true again.
                holder.element = false
            }

            else -> Unit
        }
        // Pause before the next abort event is handled
        delay(1500L)
    }
}
