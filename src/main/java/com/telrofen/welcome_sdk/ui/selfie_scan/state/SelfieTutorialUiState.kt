/*
 * Picks the string resource IDs for the selfie tutorial screen, choosing between an age
 * verification text set and the standard tutorial set. Callers go through map with the age
 * assurance flag, and each private builder fills all four fields. The zero defaults stay only when
 * the constructor is called directly.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

import com.telrofen.welcome_sdk.R

internal data class SelfieTutorialUiState(
    val titleResId: Int = 0,
    val subtitleResId: Int = 0,
    val instructionTextResId: Int = 0,
    val buttonTextResId: Int = 0,
) {
    companion object {

        fun map(
            isAgeAssuranceUXEnabled: Boolean,
        ): SelfieTutorialUiState {
            // True selects the age verification strings; false selects the regular tutorial ones.
            return if (isAgeAssuranceUXEnabled) {
                createAgeVerificationState()
            } else {
                createTutorialState()
            }
        }

        private fun createTutorialState() = SelfieTutorialUiState(
            titleResId = R.string.onboard_sdk_tutorial_selfie_v2_title,
            subtitleResId = R.string.onboard_sdk_tutorial_selfie_v2_subtitle,
            instructionTextResId = R.string.onboard_sdk_tutorial_selfie_v2_instructions,
            buttonTextResId = R.string.onboard_sdk_tutorial_selfie_v2_button_text,
        )

        private fun createAgeVerificationState() = SelfieTutorialUiState(
            titleResId = R.string.onboard_sdk_age_verification_selfie_v2_title,
            subtitleResId = R.string.onboard_sdk_age_verification_selfie_v2_subtitle,
            instructionTextResId = R.string.onboard_sdk_age_verification_selfie_v2_instructions,
            buttonTextResId = R.string.onboard_sdk_age_verification_selfie_v2_button_text,
        )
    }
}
