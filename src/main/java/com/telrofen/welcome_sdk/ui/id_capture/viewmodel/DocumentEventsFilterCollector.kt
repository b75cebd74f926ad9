/*
 * Forwards an event downstream only if the shared holder is false, the event is an abort event,
 * and the view model allows analyzer processing. All other events are dropped silently.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DocumentEventsFilterCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val holder: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel,
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        // The holder is checked first, so nothing passes while it is true. For example, a Blur
        // event with the holder false and processing allowed is forwarded.
        val shouldForward = !holder.element &&
                value is DocumentAnalysisEvent.AnalysisAbortEvent &&
                viewModel.shouldProcessAnalyzerEvents()
        if (shouldForward) {
            collector.emit(value)
        }
    }
}
