/*
 * Wraps a source flow of analysis events so that each collection runs through
 * DocumentEventsFilterCollector, and collectors receive only the abort events that pass its
 * checks.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentEventsWrapper(
    private val source: Flow<DocumentAnalysisEvent>,
    private val holder: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel,
) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // A new filter is built for every collect call, but all collections share the same holder
        // and view model.
        source.collect(
            DocumentEventsFilterCollector(collector, holder, viewModel)
        )
    }
}
