/*
 * Compose lambda that draws DigitalIdUploadScreen with no-op event and back handlers, Uri.EMPTY
 * and 0f.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.net.Uri

import androidx.compose.runtime.Composable

internal val DigitalIdUploadPreviewContent: @Composable () -> Unit = {
    DigitalIdUploadScreen(DigitalIdUploadPreviewEventHandler, DigitalIdUploadPreviewBackHandler, Uri.EMPTY, 0f)
}
