package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * One step of the video selfie (VideoRecordingPresenter runs them in turn while the session records): it
 * shows its views on the recording screen ([fragment]) and makes its [attempt]. A failed attempt is
 * retried 2 s later (RETRY, Passport9; the screen says so, Passport12) up to [MAX_ATTEMPTS] times; then
 * the step ends FINISHED_WITH_ERROR with its [error].
 */
abstract class ScanStep(protected val fragment: VideoRecordingFragment) {

    var error: Throwable? = null
        protected set

    private var attempts = 0

    /** Shows the step's views (on the main thread). */
    protected abstract fun show()

    /** One attempt of the step: OK, or what [failed] makes of its error. */
    protected abstract fun attempt(): Single<ScanResult>

    /** A failed attempt: RETRY while attempts are left, else FINISHED_WITH_ERROR. */
    protected fun failed(e: Throwable): ScanResult {
        error = e
        attempts++
        return if (attempts < MAX_ATTEMPTS) ScanResult.RETRY else ScanResult.FINISHED_WITH_ERROR
    }

    /** Runs the step until it ends: OK, ERROR or FINISHED_WITH_ERROR. */
    fun run(): Single<ScanResult> =
        Observable.defer {
            Single.fromCallable(::show).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { attempt() }
                .toObservable()
        }
            .concatMap { Passport9.instance(it) }
            .repeat()
            .filter { Passport12 { fragment.onStepRetry() }(it) }
            .firstOrError()
            .doOnError { Passport1.instance(it) }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
