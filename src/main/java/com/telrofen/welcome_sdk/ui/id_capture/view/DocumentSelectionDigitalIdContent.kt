/*
 * Renders DocumentSelectionScreen with the digital ID card shown and selection enabled; only
 * disabledSelection differs from the dark content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal val DocumentSelectionDigitalIdContent: @Composable () -> Unit = {
    DocumentSelectionScreen(
        onEvent = DocumentSelectionDigitalIdOnEvent,
        onTermsClick = DocumentSelectionDigitalIdOnClick,
        showDigitalIdCard = true,
        disabledSelection = false
    )
}
