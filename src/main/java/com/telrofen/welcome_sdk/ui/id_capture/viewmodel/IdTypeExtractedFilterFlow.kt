/*
 * Wraps a DocumentAnalysisEvent flow so collectors get only the IdTypeExtracted events that the
 * view model currently accepts. IdTypeExtractedCastFlow can then narrow the element type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedFilterFlow(
    private val source: Flow<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // The view model is consulted for each event as it is emitted, not once when collection
        // starts.
        source.collect(IdTypeExtractedFilter(collector, viewModel))
    }
}
