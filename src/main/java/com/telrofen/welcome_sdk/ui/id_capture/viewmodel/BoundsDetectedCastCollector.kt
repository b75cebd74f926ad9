/*
 * Narrows a general event stream for a collector that accepts only BoundsDetected events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class BoundsDetectedCastCollector(private val collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Any other event type throws ClassCastException here, so the source must be filtered to
        // BoundsDetected first.
        collector.emit(value as DocumentAnalysisEvent.BoundsDetected)
    }
}
