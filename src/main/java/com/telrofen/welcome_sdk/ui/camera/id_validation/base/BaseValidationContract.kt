package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap

/** What the camera ID validation's presenter (BaseValidationPresenter) and its screen tell each other. */
interface BaseValidationContract {

    interface View {
        /** The camera took the photo of the phase's side; the presenter uploads it. */
        fun onImageTaken(bitmap: Bitmap)

        /** The screen captures the side of [phase] next. */
        fun showPhase(phase: ValidationPhase)

        /** The validation has ended (its result is published): the screen closes. */
        fun closeScreen()
    }
}
