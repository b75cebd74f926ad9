/*
 * Adapts a collector of abort events so it can take any DocumentAnalysisEvent, narrowing each
 * value by a cast before passing it on.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class AbortEventCastCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>,
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Only abort events may reach this point, because any other subtype makes the cast throw
        // ClassCastException.
        collector.emit(value as DocumentAnalysisEvent.AnalysisAbortEvent)
    }
}
