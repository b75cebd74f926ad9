package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.AnalysisAbortEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] of [AnalysisAbortEvent] that collects [source] through an [AnalysisAbortCollector]
 * wrapping the downstream collector.
 */
class AnalysisAbortFlow(
    private val source: Flow<DocumentAnalysisEvent>
) : Flow<AnalysisAbortEvent> {
    override suspend fun collect(collector: FlowCollector<AnalysisAbortEvent>) {
        // Every collect call wraps the downstream collector in a new AnalysisAbortCollector and
        // collects source once through it.
        source.collect(AbortEventCastCollector(collector))
    }
}
