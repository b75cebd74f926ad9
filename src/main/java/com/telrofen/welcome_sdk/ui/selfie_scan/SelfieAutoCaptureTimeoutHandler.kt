package com.telrofen.welcome_sdk.ui.selfie_scan

import I3.i_2
import Zh.e_2
import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Handles the auto-capture timeout logic for the selfie scan screen.
 *
 * Manages two concurrent operations:
 * - A timer that fires after [autoCaptureTimeout] to switch to manual capture
 * - A listener that cancels the timer if a face is detected in time
 *
 * Both operations run concurrently under [autoCaptureTimerJob] and are cancelled
 * together when [cancelAutoCaptureTimers] is called.
 */
internal class SelfieAutoCaptureTimeoutHandler(
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val autoCaptureTimeout: Duration,
) {
    // Owns both the timer and stop-listener coroutines. Null until
    // startAutoCaptureExpirationTimer() is called.
    private var autoCaptureTimerJob: Job? = null

    // Set to true when paused; resume flips it. Visible to background coroutines.
    // Used by pausableDelay() instead of delay() so the auto-capture timer can be suspended.
    @Volatile private var timersPaused: Boolean = false

    /**
     * Cancels the entire auto-capture timer scope and logs the cancellation.
     * No-op if no timers have launched yet.
     */
    fun cancelAutoCaptureTimers() {
        autoCaptureTimerJob?.cancel()
        e_2.a.d("Timer Cancelled")
    }

    /**
     * Suspends for [duration] in small [step] intervals, spinning while
     * [timersPaused] is true. Must be called from coroutine scope.
     */
    suspend fun pausableDelay(duration: Duration) {
        val step = 100.milliseconds  // Check pause state every 100ms
        var remaining = duration
        // The loop exits once remaining reaches zero, so a zero or negative duration returns at
        // once without suspending.
        while (remaining > 0.seconds) {
            // While paused, remaining does not change, so the total wall time is the duration plus
            // the time spent paused.
            if (timersPaused) {
                // Paused — spin at step interval without advancing time
                delay(step)
            } else {
                // minOf keeps the last wait from overshooting. For example, 250ms runs as waits of
                // 100, 100 and 50.
                val wait = minOf(step, remaining)
                delay(wait)
                remaining -= wait
            }
        }
    }

    /**
     * Pauses the running timer; [pausableDelay] stops counting down while paused.
     */
    fun pauseTimers() {
        // A step already in progress still finishes and is counted, so up to 100ms more can elapse
        // after pausing.
        timersPaused = true
    }

    /**
     * Resumes the paused timer. Idempotent — safe to call after [pauseTimers].
     */
    fun resumeTimers() {
        timersPaused = false
    }

    /**
     * Starts the auto-capture timer scope with two concurrent coroutines:
     * 1. Timer → calls [switchToManualCapture] after [autoCaptureTimeout]
     * 2. Stop listener → cancels the timer if [FaceAnalysisEvent.FaceDetected] is emitted
     */
    fun startAutoCaptureExpirationTimer(
        analyzerEvents: Flow<AnalysisEvent>,
        scope: CoroutineScope,
        switchToManualCapture: () -> Unit
    ) {
        // Cancel any previous timers before starting new ones
        cancelAutoCaptureTimers()
        // Both children live under this one parent job, so a single cancel stops the timer and the
        // listener together.
        autoCaptureTimerJob = scope.launch(dispatcherIo) {
            launch {
                e_2.a.d("Start timer, duration: ${autoCaptureTimeout.toDouble(DurationUnit.SECONDS)}s.")
                pausableDelay(autoCaptureTimeout)
                e_2.a.d("Expired, switching to manual capture.")
                // This runs on dispatcherIo, not on the caller's thread.
                switchToManualCapture()
            }
            launch {
                timerStopEvents(analyzerEvents).collect {
                    e_2.a.d("Face detected, canceling.")
                    // Cancelling the parent also cancels this collector and the timer, so
                    // switchToManualCapture is not called.
                    autoCaptureTimerJob?.cancel()
                }
            }
        }
    }

    private fun timerStopEvents(flow: Flow<AnalysisEvent>): Flow<AnalysisEvent> =
        i_2(flow.filter { it is FaceAnalysisEvent.FaceDetected }, 2)

}
