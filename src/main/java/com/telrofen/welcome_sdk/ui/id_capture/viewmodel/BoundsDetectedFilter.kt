/*
 * Forwards only BoundsDetected events to the wrapped collector and silently drops every other
 * event type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class BoundsDetectedFilter(private val collector: FlowCollector<DocumentAnalysisEvent>) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Dropping the other types here is what lets BoundsDetectedCastCollector cast without
        // failing when it sits downstream of this filter.
        if (value is DocumentAnalysisEvent.BoundsDetected) {
            collector.emit(value)
        }
    }
}
