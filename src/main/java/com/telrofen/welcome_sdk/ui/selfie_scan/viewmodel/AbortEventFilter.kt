/*
 * Forwards only face-analysis abort events to the wrapped collector and drops all others; the
 * companion holds a cached elapsed-realtime value in two fields shared by every caller.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import android.os.SystemClock
import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class AbortEventFilter(private val downstream: FlowCollector<AnalysisEvent>) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) {
        if (value is FaceAnalysisEvent.AnalysisAbortEvent) {
            downstream.emit(value)
        }
    }

    companion object {
        var timestampCounter = 0
        var lastTimestamp = 0

        // Reads the clock only once every 7558848 calls and returns the cached value otherwise
        fun elapsedRealtimeMillis(): Int {
            // Post-increment from 0 means the first call reads the clock, since 0 % 7558848 is 0.
            val isNotDivisible = timestampCounter++ % 7558848 != 0
            if (isNotDivisible) return lastTimestamp
            lastTimestamp = SystemClock.elapsedRealtime().toInt()
            return lastTimestamp
        }
    }
}
