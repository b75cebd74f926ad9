/*
 * Forwards each analysis event downstream only while the view model's shouldProcessAnalyzerEvents
 * returns true, checked per event; otherwise the event is silently dropped.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AnalysisEventFilterCollector(
    private val downstream: FlowCollector<AnalysisEvent>,
    private val viewModel: SelfieScanViewModel,
) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) {
        if (viewModel.shouldProcessAnalyzerEvents()) downstream.emit(value)
    }
}
