package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CompareIdException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CompareOcrException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A side of the ID shown to the camera ([FrontId], [BackId]): a frame of it is compared with the ID scan's,
 * the image (CompareIdException when they differ) and then its text (CompareOcrException).
 */
abstract class IdStep(
    fragment: VideoRecordingFragment,
    private val repository: IncodeWelcomeRepository,
    private val back: Boolean,
) : ScanStep(fragment) {

    override fun show() = fragment.showIdStep(back)

    override fun attempt(): Single<ScanResult> =
        fragment.captureFrame()
            .map(BitmapUtils::toBase64)
            .observeOn(Schedulers.io())
            .map { image ->
                if (!repository.compareVideoSelfieId(image, false, back).blockingFirst().isSuccess) throw CompareIdException()
                if (!repository.compareVideoSelfieId(image, true, back).blockingFirst().isSuccess) throw CompareOcrException()
                ScanResult.OK
            }
            .onErrorReturn(::failed)
}

/** The front of the ID. */
class FrontId(fragment: VideoRecordingFragment, repository: IncodeWelcomeRepository) :
    IdStep(fragment, repository, back = false)

/** The back of the ID. */
class BackId(fragment: VideoRecordingFragment, repository: IncodeWelcomeRepository) :
    IdStep(fragment, repository, back = true)
