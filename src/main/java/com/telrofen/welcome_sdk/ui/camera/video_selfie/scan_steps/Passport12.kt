package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

internal class Passport12(private val callback: Runnable?) : (ScanResult) -> Boolean {

    override fun invoke(result: ScanResult): Boolean {
        // The callback fires only for RETRY, and any value other than the three listed also
        // returns false.
        if (result == ScanResult.RETRY) {
            callback?.run()
        }
        // Passes on success or on a final error; retries are filtered out
        return result == ScanResult.OK || result == ScanResult.ERROR || result == ScanResult.FINISHED_WITH_ERROR
    }
}
