/*
 * Hands each IdTypeExtracted event to the view model and records in a shared boolean whether it
 * was handled. The flag sits in a Ref.BooleanRef, so whoever built this collector can read it
 * while collection runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class IdTypeExtractedCollector<T: Any>(
    private val flagRef: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent.IdTypeExtracted> {

    suspend fun onIdTypeExtracted(idTypeExtracted: DocumentAnalysisEvent.IdTypeExtracted) {
        flagRef.element = viewModel.handleIdTypeExtractedEvent(idTypeExtracted)
        // Keep the flag set for 1500 ms after a handled event.
        if (flagRef.element) {
            delay(1500L)
        }
        // The flag is cleared on both paths: at once when the event was not handled, or after the
        // delay. Because emit suspends during that delay, the upstream of a plain flow waits with
        // it.
        flagRef.element = false
    }

    override suspend fun emit(value: DocumentAnalysisEvent.IdTypeExtracted) = onIdTypeExtracted(value)
}
