/*
 * Wraps a document analysis event flow so that each collection passes through a new
 * DocumentAnalyzerEventsFilterCollector, which asks the view model, event by event, whether to
 * forward it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentAnalyzerEventsFlow(
  private val flow: Flow<DocumentAnalysisEvent>,
  private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {

  override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
    flow.collect(
      DocumentAnalyzerEventsFilterCollector(
        downstream = collector,
        viewModel = viewModel
      )
    )
  }
}
