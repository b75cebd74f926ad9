/*
 * Casts each incoming document analysis event to CaptureCandidateGenerated and forwards it, so the
 * upstream must emit only that type. Any other event throws ClassCastException and ends the
 * collection.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

class CandidateGeneratedCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        collector.emit(value as DocumentAnalysisEvent.CaptureCandidateGenerated)
    }
}
