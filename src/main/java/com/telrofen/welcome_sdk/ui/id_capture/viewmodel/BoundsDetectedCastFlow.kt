/*
 * Presents a DocumentAnalysisEvent flow as a flow of BoundsDetected events by wrapping each
 * downstream collector in BoundsDetectedCastCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoundsDetectedCastFlow(private val source: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent.BoundsDetected> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>) {
        // Nothing runs until collect is called, and each call collects the source again.
        source.collect(BoundsDetectedCastCollector(collector))
    }
}
