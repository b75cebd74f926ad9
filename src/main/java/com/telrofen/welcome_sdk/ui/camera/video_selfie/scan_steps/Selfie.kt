/*
 * Sends one camera frame, Base64-encoded, with the recording's id to the repository. One response
 * makes the attempt OK, and any error goes through failed, which counts it toward ScanStep's
 * retries.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The video selfie's selfie: a camera frame is added as the face of the session's recording ([recordingId]). */
class Selfie(
    fragment: VideoRecordingFragment,
    private val repository: IncodeWelcomeRepository,
    private val recordingId: String,
) : ScanStep(fragment) {

    /**
     * ScanStep.run calls this on the main thread before every attempt, so a retry shows the face
     * circle again.
     */
    override fun show() = fragment.showSelfieStep()

    /**
     * Only the upload runs on the io scheduler. The response's content is not read, and a
     * repository stream that emits no item or several fails singleOrError.
     */
    override fun attempt(): Single<ScanResult> =
        fragment.captureFrame()
            .flatMap { face ->
                repository.addVideoSelfieFace(BitmapUtils.toBase64(face), recordingId).singleOrError()
                    .subscribeOn(Schedulers.io())
            }
            .map { ScanResult.OK }
            .onErrorReturn(::failed)
}
