/*
 * Collects the view model's document analyzer events, keeps only IdTypeExtracted events while the
 * view model allows analyzer processing, and passes them to an IdTypeExtractedCollector that
 * shares the boolean holder.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.IdTypeExtracted
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

internal class AutoCaptureTimeoutCollector(
    private val viewModel: IdCaptureViewModel,
    private val holder: Ref.BooleanRef,
) {

    /**
     * Suspends until the analyzer flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectDocumentEvents() {
        // Conflated: only the latest analyzer event is kept while the collector is busy
        viewModel.documentAnalyzerEvents()
            .buffer(Channel.CONFLATED)
            .filter {
                // The processing check runs for each event as it leaves the buffer, so events that
                // arrive while processing is off are dropped rather than held back.
                it is IdTypeExtracted && viewModel.shouldProcessAnalyzerEvents()
            }.mapNotNull {
                // The filter has already guaranteed the type, so this safe cast only narrows the
                // static type and drops nothing.
                it as? IdTypeExtracted
            }.collect(
                IdTypeExtractedCollector<Any>(flagRef = holder, viewModel = viewModel),
            )
    }
}
