/*
 * Back callback whose invoke does nothing, passed by the upload preview content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object DigitalIdUploadPreviewBackHandler : () -> Unit {
    override fun invoke() {}
}
