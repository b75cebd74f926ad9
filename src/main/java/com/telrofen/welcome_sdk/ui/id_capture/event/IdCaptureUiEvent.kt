package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * What the user did on the capture screen.
 */
sealed interface IdCaptureUiEvent {
    /** The capture button, when auto capture is off. */
    object ManualCaptureClicked : IdCaptureUiEvent

    /** Take the scan again after an error. */
    object RetakeScanClicked : IdCaptureUiEvent
}
