/*
 * Filters document analysis events by forwarding only CaptureCandidateGenerated values to the
 * wrapped collector. Every other event type is dropped without being emitted downstream.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

class CandidateFlowCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        if (value is DocumentAnalysisEvent.CaptureCandidateGenerated) {
            collector.emit(value)
        }
    }
}
