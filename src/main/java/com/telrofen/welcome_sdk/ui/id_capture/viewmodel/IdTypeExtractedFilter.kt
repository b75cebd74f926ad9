/*
 * Forwards an event only when it is IdTypeExtracted and the view model's
 * shouldProcessAnalyzerEvents returns true, and drops everything else.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedFilter(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent): Unit =
        when (value is DocumentAnalysisEvent.IdTypeExtracted && viewModel.shouldProcessAnalyzerEvents()) {
            true -> collector.emit(value)
            else -> Unit
        }
}
