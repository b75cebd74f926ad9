/*
 * Keeps the best face capture candidate from a selfie scan window. Callers compare each new
 * candidate with isBetterCandidate, store it with updateLastCandidate, and poll isTimeoutReached,
 * which measures time from the first stored candidate. Calling reset starts a new window.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent

internal data class SelfieCandidateCaptureHolder(
    var lastCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated? = null,
    var firstCandidateTimeMillis: Long = Long.MAX_VALUE,
    var lastCandidateTimeMillis: Long = 0,
    var lastCandidateCounter: Int = 0,
    var counter: Int = 0
) {
    fun dumpConditionally() {
    }

    /**
     * A missing score counts as 0, and the comparison is strict. For example, with a stored 0.8, a
     * new 0.8 does not replace it.
     */
    fun isBetterCandidate(newCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated) =
        (newCandidate.captureInfo.qualityScore?.toFloat() ?: 0F) >
                (lastCandidate?.captureInfo?.qualityScore?.toFloat() ?: 0F)

    // True once more than 1.5 seconds have passed since the first candidate was recorded.
    fun isTimeoutReached() =
        System.currentTimeMillis() - firstCandidateTimeMillis > 1500L

    fun reset() {
        lastCandidate = null
        firstCandidateTimeMillis = Long.MAX_VALUE
        lastCandidateTimeMillis = 0L
        lastCandidateCounter = 0
        counter = 0
    }

    fun updateLastCandidate(candidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
        // Only the first candidate after reset sets the start time, so later candidates do not
        // extend the 1.5-second window.
        if (lastCandidate == null) {
            firstCandidateTimeMillis = System.currentTimeMillis()
        }
        lastCandidate = candidate
        lastCandidateTimeMillis = System.currentTimeMillis()
        lastCandidateCounter = counter
    }

    companion object
}
