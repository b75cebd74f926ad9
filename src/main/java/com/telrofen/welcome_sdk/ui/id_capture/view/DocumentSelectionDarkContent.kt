/*
 * Compose lambda that renders DocumentSelectionScreen with the digital ID card shown, selection
 * disabled, and both callbacks doing nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal val DocumentSelectionDarkContent: @Composable () -> Unit = {
    DocumentSelectionScreen(
        onEvent = DocumentSelectionDarkOnEvent,
        onTermsClick = DocumentSelectionDarkOnClick,
        showDigitalIdCard = true,
        disabledSelection = true
    )
}
