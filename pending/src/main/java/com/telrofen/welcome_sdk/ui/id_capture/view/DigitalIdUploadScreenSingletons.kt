/*
 * Exposes the upload preview content as one shared composable lambda.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

object DigitalIdUploadScreenSingletons {
    internal val lambda_1: @Composable () -> Unit = DigitalIdUploadPreviewContent
}
