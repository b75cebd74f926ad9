/*
 * Wraps each scan result in a one-item Observable: RETRY is emitted two seconds late and every
 * other result at once.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import java.util.concurrent.TimeUnit

internal class Passport9 : (ScanResult) -> ObservableSource<ScanResult> {

    // Retries are re-emitted after a short delay
    override fun invoke(result: ScanResult): ObservableSource<ScanResult> =
        if (result == ScanResult.RETRY) {
            // delay without a scheduler runs on RxJava's computation scheduler, so the delayed
            // RETRY arrives on another thread.
            Observable.just(result).delay(2L, TimeUnit.SECONDS)
        } else {
            Observable.just(result)
        }

    companion object {
        val instance = Passport9()
    }
}
