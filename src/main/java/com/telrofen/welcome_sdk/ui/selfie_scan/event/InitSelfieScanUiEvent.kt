package com.telrofen.welcome_sdk.ui.selfie_scan.event

/**
 * What the selfie module's screen tells InitSelfieScanViewModel: the tutorial's continue button,
 * and the camera permission's answer.
 */
internal sealed interface InitSelfieScanUiEvent {
    object ContinueFromTutorial : InitSelfieScanUiEvent
    object PermissionGranted : InitSelfieScanUiEvent
    object PermissionDenied : InitSelfieScanUiEvent
}
