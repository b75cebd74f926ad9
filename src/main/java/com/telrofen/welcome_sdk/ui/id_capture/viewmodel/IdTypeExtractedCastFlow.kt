/*
 * Presents a DocumentAnalysisEvent flow as a flow of IdTypeExtracted events by wrapping each
 * downstream collector in IdTypeExtractedCastCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedCastFlow(private val source: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent.IdTypeExtracted> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.IdTypeExtracted>) {
        // The source is collected anew on each call to collect.
        source.collect(IdTypeExtractedCastCollector(collector))
    }
}
