/*
 * Collects new capture-candidate events for a score check and hands each emitted value to the
 * capture result holder, which decides whether to update the auto-capture result. The
 * constructor's generatedEvent appears only in a message string, never in the update.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import Zh.e_2

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ScoreCheckCollector(
    private val generatedEvent: DocumentAnalysisEvent.CaptureCandidateGenerated,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        e_2.a.d("Score check -> new score obtained for check: $generatedEvent")
        viewModel.captureResultHolder.updateAutoCaptureResultConditionally(value)
    }
}
