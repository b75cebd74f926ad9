/*
 * Wraps a collector and forwards only capture-candidate or orientation events, suspending on the
 * downstream emit; every other value is dropped.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class DocumentEventFilter<T> internal constructor(private val downstreamCollector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DocumentAnalysisEvent.CaptureCandidateGenerated || value is DocumentAnalysisEvent.Orientation) {
            downstreamCollector.emit(value)
        }
    }
}
