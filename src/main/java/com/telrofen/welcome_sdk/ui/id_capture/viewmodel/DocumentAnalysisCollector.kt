/*
 * Collects the document analyzer's events and hands orientation and capture-candidate events to
 * the view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer

class DocumentAnalysisCollector internal constructor(private val viewModel: IdCaptureViewModel) {
    suspend fun runCollection(scope: CoroutineScope) {
        val events = viewModel.documentAnalyzerEvents()
        // A buffer capacity of -1 is Channel.CONFLATED, so a slow handler gets only the latest
        // pending event.
        DocumentAnalysisFlowMapper(events).buffer(-1)
            .collect(DocumentEventHandler(viewModel))
    }
}
