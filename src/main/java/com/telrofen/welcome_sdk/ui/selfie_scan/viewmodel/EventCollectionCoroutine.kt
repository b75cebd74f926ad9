/*
 * Runs as a coroutine body that collects the view model's face analyzer events, keeps only abort
 * events through FaceEventFlow, and hands each to FaceEventCollector for UI feedback.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class EventCollectionCoroutine(private val viewModel: SelfieScanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCollection(scope)
    }

    private suspend fun runCollection(scope: CoroutineScope) {
        val upstream = viewModel.faceAnalyzerEvents()
        FaceEventFlow(upstream)
            .collect(FaceEventCollector(viewModel))
    }
}
