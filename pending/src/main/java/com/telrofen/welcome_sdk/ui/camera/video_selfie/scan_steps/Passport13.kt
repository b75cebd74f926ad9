/*
 * Sets the passport's feedback to the default UI state with the show-passport hint, then always
 * answers RETRY; the timeout value does not affect the result.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState

internal class Passport13(private val passport: Passport) : (Long) -> ScanResult {

    override fun invoke(timeout: Long): ScanResult =
        passport
            .apply {
                setIdFeedback(
                    UiState.DEFAULT,
                    ValidationFeedback.INFO_SHOW_PASSPORT
                )
            }
            .let {
                // apply hands back the passport itself, so let only swaps it for the fixed RETRY
                // result.
                ScanResult.RETRY
            }
}
