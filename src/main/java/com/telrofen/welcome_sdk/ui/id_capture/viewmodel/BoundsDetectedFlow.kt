/*
 * Wraps a DocumentAnalysisEvent flow so collectors see only BoundsDetected events. The element
 * type stays general, so BoundsDetectedCastFlow can narrow it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoundsDetectedFlow(private val source: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        source.collect(BoundsDetectedFilter(collector))
    }
}
