package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState

/** The video selfie's recording screen (VideoRecordingFragment) and its presenter (VideoRecordingPresenter). */
interface VideoRecordingContract {

    interface View {
        /** The video selfie failed: it ends with [error]. */
        fun onError(error: Throwable)

        /** The step at [index] (in the module's order) starts. */
        fun onStepStarted(index: Int)

        fun showVoiceConsentState(state: VoiceConsentFaceRecognitionState)
    }

    interface Presenter {
        /** The camera runs: the session is connected and recorded while the steps run. */
        fun start()

        fun setMinFaceWidth(width: Float)

        fun setVoiceConsentFaceRecognitionState(state: VoiceConsentFaceRecognitionState)
    }
}
