package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R

/**
 * What the ID capture screen's suggestion box tells the user on a step (IdCaptureScreen): the
 * hint's text, or none (the box is empty). The capture's feedback steps use the help dialog's
 * advice of the same fault.
 */
data class SuggestionBoxModel(@StringRes val text: Int?) {
    companion object {
        fun from(state: CaptureUiState): SuggestionBoxModel = SuggestionBoxModel(
            when (state.descriptor) {
                CaptureUiState.Descriptor.FeedbackFillTheFrame,
                CaptureUiState.Descriptor.FeedbackMisalignedId -> R.string.onboard_sdk_id_capture_help_align_title
                CaptureUiState.Descriptor.FeedbackBlurryId -> R.string.onboard_sdk_id_capture_help_blur_title
                CaptureUiState.Descriptor.FeedbackTooDark -> R.string.onboard_sdk_id_capture_help_darkness_title
                CaptureUiState.Descriptor.FeedbackGlareId -> R.string.onboard_sdk_id_capture_help_glare_title
                CaptureUiState.Descriptor.FeedbackWrongIdSideFront,
                CaptureUiState.Descriptor.FeedbackWrongIdSideBack,
                CaptureUiState.Descriptor.ShowTheBackOfYourId -> R.string.onboard_sdk_id_capture_show_back
                CaptureUiState.Descriptor.ErrorThereWasAProblem -> R.string.onboard_sdk_id_capture_problem
                CaptureUiState.Descriptor.ErrorUnacceptableId -> R.string.onboard_sdk_validation_id_type_unacceptable
                else -> null
            }
        )
    }
}
