/*
 * Wraps a document-event flow so that collecting it collects the source through
 * DocumentEventFilter, which lets only orientation and capture-candidate events reach the
 * collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalysisFlowMapper internal constructor(private val sourceFlow: Flow<DocumentAnalysisEvent>) :
    Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        sourceFlow.collect(DocumentEventFilter(collector))
    }
}
