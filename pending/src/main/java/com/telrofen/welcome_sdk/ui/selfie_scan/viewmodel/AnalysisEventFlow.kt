/*
 * Wraps an analysis-event flow so every collection goes through AnalysisEventFilterCollector, and
 * the view model's gate applies to each event as it arrives.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnalysisEventFlow(
    private val flow: Flow<AnalysisEvent>,
    private val viewModel: SelfieScanViewModel,
) : Flow<AnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<AnalysisEvent>) {
        flow.collect(AnalysisEventFilterCollector(collector, viewModel))
    }
}
