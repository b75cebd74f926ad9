/*
 * For each analysis event it receives, this collector suspends and then passes the silhouette
 * overlay reducer to the view model's updateUiState.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

// Shows the dark silhouette overlay five seconds after an event arrives.
internal class SilhouetteDelayCollector(
    private val viewModel: SelfieScanViewModel
) : FlowCollector<AnalysisEvent> {

    override suspend fun emit(event: AnalysisEvent) {
        collectAfterDelay(event)
    }

    suspend fun collectAfterDelay(event: AnalysisEvent) {
        // emit does not return until this delay ends, so a producer calling emit directly waits
        // for the whole delay before it can send another event.
        delay(5.seconds)
        viewModel.updateUiState(SilhouetteOverlayReducer)
    }
}
