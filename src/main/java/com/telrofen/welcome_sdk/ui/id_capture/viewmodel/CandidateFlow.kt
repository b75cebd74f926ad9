/*
 * Wraps a document analysis event stream so that each collection routes upstream events through
 * CandidateFlowCollector, letting only capture-candidate events reach the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CandidateFlow(private val flow: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        flow.collect(CandidateFlowCollector(collector))
    }
}
