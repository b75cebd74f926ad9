/*
 * Event callback that takes any InitIdCaptureUiEvent and drops it, for the digital ID content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal object DocumentSelectionDigitalIdOnEvent : (InitIdCaptureUiEvent) -> Unit {
    override fun invoke(event: InitIdCaptureUiEvent) {}
}
