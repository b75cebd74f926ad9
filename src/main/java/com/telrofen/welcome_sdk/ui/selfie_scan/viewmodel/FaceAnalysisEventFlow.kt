/*
 * Wraps an analysis event flow so that every collection goes through a ConstraintEventFilter and
 * sees only the constraint and distance events.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FaceAnalysisEventFlow(
    private val source: Flow<@JvmSuppressWildcards AnalysisEvent>
) : Flow<@JvmSuppressWildcards AnalysisEvent> {

    /**
     * Each collect call starts its own collection of source with a new filter.
     */
    override suspend fun collect(collector: FlowCollector<AnalysisEvent>) {
        source.collect(ConstraintEventFilter(collector))
    }
}
