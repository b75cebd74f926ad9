package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import Ug.i
import kotlinx.coroutines.CoroutineScope

class DocumentAnalysisCollector internal constructor(private val viewModel: IdCaptureViewModel) {
    suspend fun runCollection(scope: CoroutineScope) {
        val events = viewModel.documentAnalyzerEvents()
        // Only orientation and capture-candidate events reach the handler.
        DocumentAnalysisFlowMapper(events).i(-1)
            .collect(DocumentEventHandler(viewModel))
    }
}
