package com.telrofen.welcome_sdk.ui.id_capture.event

import com.telrofen.welcome_sdk.modules.IdScan

/**
 * What the user did on the screens before and around the capture itself (tutorial, digital-ID
 * review and upload results).
 */
sealed interface InitIdCaptureUiEvent {
    /** The document chosen on the document selection screen. */
    data class DocumentSelected(val idType: IdScan.IdType) : InitIdCaptureUiEvent

    /** Continue on the capture tutorial. */
    object ContinueFromTutorial : InitIdCaptureUiEvent

    /** Continue on the review of the chosen digital-ID file. */
    object ContinueFromDigitalIdReview : InitIdCaptureUiEvent

    /** Pick another file on the review of the digital ID. */
    object ReplaceFileFromDigitalIdReview : InitIdCaptureUiEvent

    /** Continue after the digital ID was uploaded. */
    object ContinueFromDigitalIdSuccess : InitIdCaptureUiEvent

    /** Scan the physical ID instead, after the digital-ID upload failed. */
    object ScanIdFromUploadError : InitIdCaptureUiEvent
}
