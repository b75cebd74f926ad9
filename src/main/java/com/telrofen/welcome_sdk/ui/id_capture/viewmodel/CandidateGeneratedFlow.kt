/*
 * Exposes a general document analysis event flow as a flow of CaptureCandidateGenerated events by
 * collecting it through CandidateGeneratedCollector's cast. It does no filtering, so upstream must
 * already carry only candidates.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CandidateGeneratedFlow(private val flow: Flow<DocumentAnalysisEvent>) :
    Flow<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun collect(
        collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>
    ) {
        flow.collect(CandidateGeneratedCollector(collector))
    }
}
