/*
 * Handles BoundsDetected events for the view model: each event goes to the view model's analytics,
 * and then the collector checks that its scope is still active.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class BoundsDetectedCollector(
    private val viewModel: IdCaptureViewModel,
    private val scope: CoroutineScope
) : FlowCollector<DocumentAnalysisEvent.BoundsDetected> {

    suspend fun onBoundsDetected(boundsDetected: DocumentAnalysisEvent.BoundsDetected) {
        viewModel.analytics.sendCaptureFrameDetected(boundsDetected)

        // ensureActive throws CancellationException once the scope is cancelled, which ends
        // collection instead of handling more frames.
        scope.ensureActive()
    }

    override suspend fun emit(value: DocumentAnalysisEvent.BoundsDetected) = onBoundsDetected(value)
}
