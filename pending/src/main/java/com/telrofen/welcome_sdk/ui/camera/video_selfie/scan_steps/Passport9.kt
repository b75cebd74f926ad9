package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import He.n_2
import He.s_2
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import java.util.concurrent.TimeUnit

internal class Passport9 : (ScanResult) -> s_2<ScanResult> {

    // Retries are re-emitted after a short delay
    override fun invoke(result: ScanResult): s_2<ScanResult> =
        if (result == ScanResult.RETRY) {
            // Only RETRY takes the two-second delay; every other result is wrapped without one.
            n_2.just(result).delay(2L, TimeUnit.SECONDS)
        } else {
            n_2.just(result)
        }

    /**
     * Holds no state, so a single shared instance is enough.
     */
    companion object {
        val instance = Passport9()
    }
}
