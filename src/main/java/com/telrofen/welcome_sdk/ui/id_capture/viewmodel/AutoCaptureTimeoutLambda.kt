package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

/**
 * Suspend block that launches an [AutoCaptureTimeoutCollector] job, waits 1.5 s and then
 * launches a second job collecting the document analyzer events.
 */
class AutoCaptureTimeoutLambda(
    private val viewModel: IdCaptureViewModel,
    private val detectedRef: Ref.BooleanRef
) {

    suspend fun runSuspended(scope: CoroutineScope) {
        // Both coroutines share this one flag, which starts false on every run.
        val timeoutRef = Ref.BooleanRef()

        // Coroutine 1: shares timeoutRef with the document events wrapper below
        val timerCollector = AutoCaptureTimeoutCollector(viewModel, timeoutRef)
        scope.launch { timerCollector.collectDocumentEvents() }

        // The second job starts only after 1.5 s, while the timer job is already running.
        kotlinx.coroutines.delay(1500L)

        // Coroutine 2: collect document analyzer events
        scope.launch {
            // A CONFLATED buffer keeps only the newest analyzer event, so a slow collector skips
            // stale ones instead of queueing them.
            val docEventsFlow = viewModel.documentAnalyzerEvents()
                .buffer(Channel.CONFLATED)

            val wrappedFlow = DocumentEventsWrapper(docEventsFlow, timeoutRef, viewModel)

            val abortFlow = AnalysisAbortFlow(wrappedFlow)
            val docCollector = DocumentEventsCollector(viewModel, detectedRef)
            abortFlow.collect(docCollector)
        }
    }

    companion object {
        @JvmField
        var uptimeCalls: Int = 0
        @JvmField
        var lastUptime: Int = 0

        /**
         * Returns the cached uptime, refreshing it on every 9194538th call.
         */
        @JvmStatic
        fun currentUptime(): Int {
            val idx = uptimeCalls
            uptimeCalls = idx + 1
            val mod = 9194538
            // Index 0 refreshes, so the first call always reads the clock; after that it refreshes
            // once every 9194538 calls.
            if (idx % mod == 0) {
                lastUptime = android.os.SystemClock.uptimeMillis().toInt()
                return lastUptime
            }
            return lastUptime
        }
    }
}
