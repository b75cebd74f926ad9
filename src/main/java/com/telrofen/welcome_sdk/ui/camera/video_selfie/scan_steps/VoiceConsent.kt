package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.VideoSelfieException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.FaceScanStateAction
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The video selfie's voice consent: the server gives the consent's text (questionAndAnswer with the voice
 * consent question); the user faces the camera (FaceScan, a moment after the step starts) and the face is
 * matched with the session's (voiceconsent/add/face); matched, the user reads the consent aloud and goes on;
 * not matched, VoiceConsentDialog asks whether to try again or give up (FINISHED_WITH_ERROR).
 */
class VoiceConsent(
    fragment: VideoRecordingFragment,
    private val repository: IncodeWelcomeRepository,
) : ScanStep(fragment) {

    override fun show() = fragment.hideStepViews()

    override fun attempt(): Single<ScanResult> =
        repository.getQuestions(0, true).singleOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { texts ->
                Single.timer(FACE_SCAN_DELAY_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSuccess { FaceScanStateAction(fragment)(it) }
                    .flatMap { fragment.captureFrame() }
                    .flatMap { face -> repository.addVoiceConsentFace(BitmapUtils.toBase64(face)).subscribeOn(Schedulers.io()) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { match ->
                        if (match.isSuccess) {
                            fragment.presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.FaceMatched)
                            fragment.readVoiceConsent(texts.lastOrNull().orEmpty()).map { ScanResult.OK }
                        } else {
                            fragment.presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.FaceMatchError)
                            val mismatch = VideoSelfieException("The face of the voice consent does not match the session's")
                            fragment.askVoiceConsentRetry().map { retry ->
                                if (retry) failed(mismatch) else ScanResult.FINISHED_WITH_ERROR.also { error = mismatch }
                            }
                        }
                    }
            }
            .onErrorReturn(::failed)

    companion object {
        const val FACE_SCAN_DELAY_MS = 500L
    }
}
