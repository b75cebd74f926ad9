/*
 * Callback object that ignores every InitIdCaptureUiEvent; the digital-ID preview passes it as
 * onEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal object DigitalIdPreviewEventNoOp : (InitIdCaptureUiEvent) -> Unit {
    override fun invoke(event: InitIdCaptureUiEvent) { /* no-op for preview */ }
}
