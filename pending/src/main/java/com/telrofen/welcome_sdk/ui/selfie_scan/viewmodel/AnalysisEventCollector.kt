/*
 * Turns face-analysis events into a final selfie capture. The first FaceCaptureCandidateGenerated
 * stores the candidate, switches the UI to the ready state and starts the auto-capture timeout.
 * Each later candidate cancels captureJob if it is still active and replaces the stored candidate
 * when the holder ranks it better. Once the holder reports its timeout, analysis is paused and the
 * candidate goes either to debug or to storage and upload. An abort event resets the holder, and
 * any other event is only logged.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AnalysisEventCollector(
    private val candidateHolder: SelfieCandidateCaptureHolder,
    private val viewModel: SelfieScanViewModel,
    private val captureJob: Job,
) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) = onAnalysisEvent(value)

    /**
     * Every branch yields Unit, so emit can return the result directly.
     */
    suspend fun onAnalysisEvent(event: AnalysisEvent): Unit = when(event) {
        is FaceAnalysisEvent.AnalysisAbortEvent -> {
            candidateHolder.reset()
        }

        is FaceAnalysisEvent.FaceCaptureCandidateGenerated -> {
            // Incremented for every generated candidate, the first included; in this collector it
            // only feeds the log line.
            candidateHolder.counter++
            Timber.d("${candidateHolder.counter}  due to $event")

            // register first image
            if (candidateHolder.lastCandidate == null) {
                candidateHolder.updateLastCandidate(event)
                viewModel.updateUiState(ReadyStateMapper)
                viewModel.startOrRestartAutoCaptureTimeout()
                Timber.d("first capture")

            } else {
                // in case of stopped work timeout
                if (captureJob.isActive) captureJob.cancel()

                // compare new image with the last candidate

                if (candidateHolder.isBetterCandidate(event))
                    candidateHolder.updateLastCandidate(event).also { Timber.d("update capture") }

                // The timeout is checked only from the second candidate on, so a single candidate
                // never completes the capture here.
                if (candidateHolder.isTimeoutReached()) {
                    Timber.d("timeout exceeded")
                    (candidateHolder.lastCandidate)?.let { capture ->
                        viewModel.pauseAnalyzing()
                        // Store, prepare, then upload, in that order; in debug mode the whole
                        // holder goes to the view model instead.
                        if (SelfieScanViewModel.DEBUG) viewModel.debug(candidateHolder) else viewModel.let { vm ->
                            vm.selfieScanRepository.storeCaptureCandidate(capture)
                            vm.prepareForUpload()
                            vm.conditionallyUpload()
                        }

                        candidateHolder.reset()
                    }
                }
            }
        }
        else -> Timber.d("skip due to $event")
    }
}
