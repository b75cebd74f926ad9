/*
 * Event callback that takes any InitIdCaptureUiEvent and ignores it, for the upload preview
 * content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal object DigitalIdUploadPreviewEventHandler : (InitIdCaptureUiEvent) -> Unit {
    override fun invoke(event: InitIdCaptureUiEvent) {}
}
