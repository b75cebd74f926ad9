/*
 * Wraps an upstream flow so each collect call collects that upstream anew through an
 * AbortEventFilter, letting only abort events reach the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FaceEventFlow(private val upstream: Flow<AnalysisEvent>) : Flow<AnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<AnalysisEvent>) {
        upstream.collect(AbortEventFilter(collector))
    }
}
