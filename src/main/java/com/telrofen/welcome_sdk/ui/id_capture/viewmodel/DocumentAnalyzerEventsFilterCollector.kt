/*
 * Gates document analysis events on the view model. Each event goes downstream only if
 * shouldProcessAnalyzerEvents returns true at that moment; otherwise the event is dropped, not
 * queued.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentAnalyzerEventsFilterCollector(
  private val downstream: FlowCollector<DocumentAnalysisEvent>,
  private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {

  override suspend fun emit(documentAnalysisEvent: DocumentAnalysisEvent) {
    val shouldProcess = viewModel.shouldProcessAnalyzerEvents()
    if (shouldProcess) {
      downstream.emit(documentAnalysisEvent)
    }
  }
}
