/*
 * Holds the three document selection contents as shared lambdas: lambda_1 the preview content,
 * lambda_2 the dark content with selection disabled, lambda_3 the digital ID content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

object DocumentSelectionScreenSingletons {
    internal val lambda_1: @Composable () -> Unit = DocumentSelectionPreviewContent
    internal val lambda_2: @Composable () -> Unit = DocumentSelectionDarkContent
    internal val lambda_3: @Composable () -> Unit = DocumentSelectionDigitalIdContent
}
