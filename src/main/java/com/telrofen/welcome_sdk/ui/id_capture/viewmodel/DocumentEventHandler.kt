/*
 * Routes each document event to the view model. Orientation events call the view model's static
 * switchOrientation with the event's isVertical flag, and capture candidates go to the
 * auto-capture handler.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class DocumentEventHandler internal constructor(private val viewModel: IdCaptureViewModel) :
    FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: DocumentAnalysisEvent) {
        if (event is DocumentAnalysisEvent.Orientation) {
            // Other event types are ignored; the upstream filter passes only these two.
            IdCaptureViewModel.switchOrientation(viewModel, event.isVertical)
        } else if (event is DocumentAnalysisEvent.CaptureCandidateGenerated) {
            viewModel.handleAutoCaptureObtained(event)
        }
    }
}
