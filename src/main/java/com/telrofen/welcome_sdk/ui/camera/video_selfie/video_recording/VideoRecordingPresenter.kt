package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.lifecycle.lifecycleScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.VideoSelfieException
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraXActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.ScanStep
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.VoiceConsent
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await

/**
 * The recording's presenter: once the camera runs it connects the screen's video session
 * (CameraXActivity.initOpenTokSession), starts its recording, runs the module's steps in turn (the selfie,
 * the ID's front and back, the questions, the voice consent) and stops the recording, which the screen then
 * uploads (CameraXActivity.stopRecording, RecordingPostProcessor). A session that does not connect or a
 * step that fails ends the video selfie with the error.
 */
class VideoRecordingPresenter(
    private val view: VideoRecordingFragment,
    private val activity: VideoSelfieActivity,
) : VideoRecordingContract.Presenter {

    /** The smallest width, as a share of the picture's, of a face in the selfie (the face circle's). */
    var minFaceWidth: Float = 0f
        private set

    var voiceConsentFaceRecognitionState: VoiceConsentFaceRecognitionState? = null
        private set

    private var job: Job? = null

    override fun setMinFaceWidth(width: Float) {
        minFaceWidth = width
    }

    override fun setVoiceConsentFaceRecognitionState(state: VoiceConsentFaceRecognitionState) {
        voiceConsentFaceRecognitionState = state
        view.showVoiceConsentState(state)
    }

    override fun start() {
        if (job != null) return
        job = activity.lifecycleScope.launch {
            try {
                record()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                view.onError(e)
            }
        }
    }

    private suspend fun record() {
        if (activity.initOpenTokSession().await() != CameraXActivity.OpenTokSessionInitResult.INITIALIZED) {
            throw VideoSelfieException("The video session did not connect")
        }
        val recordingId = activity.openTokSession!!.sessionInfo.videoRecordingId
        activity.startRecording(File(activity.cacheDir, RECORDING_FILE)).await()
        stepsOf(activity.module, recordingId).forEachIndexed { index, step ->
            view.onStepStarted(index)
            val result = step.run().toFlowable().awaitFirst()
            if (result != ScanResult.OK) throw step.error ?: VideoSelfieException("A video selfie step failed")
        }
        view.onStepStarted(stepsCount(activity.module))
        activity.stopRecording().await()
    }

    private fun stepsOf(module: VideoSelfie, recordingId: String): List<ScanStep> {
        val repository = IncodeWelcome.getInstance().incodeWelcomeRepository
        val steps = mutableListOf<ScanStep>(Selfie(view, repository, recordingId))
        if (module.idScan) {
            steps += FrontId(view, repository)
            steps += BackId(view, repository)
        }
        if (module.questionsCount > 0) steps += Questions(view, repository, module.questionsCount)
        if (module.voiceConsent) steps += VoiceConsent(view, repository)
        return steps
    }

    companion object {
        private const val RECORDING_FILE = "video_selfie_recording"

        /** How many steps the module runs (the progress bar's items). */
        fun stepsCount(module: VideoSelfie): Int =
            1 + (if (module.idScan) 2 else 0) + (if (module.questionsCount > 0) 1 else 0) + (if (module.voiceConsent) 1 else 0)
    }
}
