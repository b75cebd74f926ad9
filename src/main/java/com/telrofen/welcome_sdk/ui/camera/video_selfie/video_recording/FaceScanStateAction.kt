/*
 * Turns a Long callback into a face-scan step: each invocation sets the fragment presenter's
 * voice-consent state to FaceScan. The companion also keeps a process-id cache that a call counter
 * refreshes.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState

class FaceScanStateAction(private val fragment: VideoRecordingFragment) : (Long) -> Unit {
    /**
     * The Long value is never read; only the call itself matters.
     */
    override fun invoke(value: Long) {
        fragment.presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.FaceScan)
    }

    companion object {
        @JvmField
        var cachedPid = 0

        @JvmField
        var callCount = 0

        // Re-reads the process id only once every 9694393 calls and otherwise returns the cached one.
        @JvmStatic
        fun getProcessId(): Int {
            val count = callCount
            val i = count % 9694393
            callCount = count + 1
            if (i != 0) {
                return cachedPid
            }
            cachedPid = android.os.Process.myPid()
            return cachedPid
        }
    }
}
