/*
 * A FlowCollector decorator placed between an analysis event source and a downstream collector,
 * passing a subset of face events through unchanged.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only FaceNotInConstraint and WrongDistance events; all others are dropped.
class ConstraintEventFilter(
    private val downstream: FlowCollector<AnalysisEvent>
) : FlowCollector<AnalysisEvent> {

    override suspend fun emit(value: AnalysisEvent) {
        // Dropped events are neither buffered nor counted, so the downstream collector never sees
        // them.
        if (value is FaceAnalysisEvent.FaceNotInConstraint || value is FaceAnalysisEvent.WrongDistance) {
            downstream.emit(value)
        }
    }
}
