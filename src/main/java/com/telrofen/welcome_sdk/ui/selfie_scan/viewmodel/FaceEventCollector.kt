/*
 * Turns each analysis event into a UI state update through FaceFeedbackMapper, then suspends 1.5
 * seconds; emit does not return until then, so events reach it at least that far apart.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class FaceEventCollector(private val viewModel: SelfieScanViewModel) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) {
        handleFaceEvent(value)
    }

    private suspend fun handleFaceEvent(event: AnalysisEvent) {
        viewModel.updateUiState(FaceFeedbackMapper(event))
        // Keeps the feedback shown before the next event is handled
        delay(1500L)
    }
}
