package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The video selfie's questions: the server's [count] questions (questionAndAnswer) are asked one after the
 * other; the user answers aloud, on the recording, and taps to go on.
 */
class Questions(
    fragment: VideoRecordingFragment,
    private val repository: IncodeWelcomeRepository,
    private val count: Int,
) : ScanStep(fragment) {

    override fun show() = fragment.hideStepViews()

    override fun attempt(): Single<ScanResult> =
        repository.getQuestions(count, false).singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { questions ->
                Observable.fromIterable(questions).concatMapSingle(fragment::askQuestion).ignoreElements()
                    .toSingleDefault(ScanResult.OK)
            }
            .onErrorReturn(::failed)
}
