/*
 * Renders DocumentSelectionScreen with the digital ID card shown, selection enabled and no-op
 * callbacks, the same arguments as the digital ID content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal val DocumentSelectionPreviewContent: @Composable () -> Unit = {
    DocumentSelectionScreen(
        onEvent = DocumentSelectionPreviewOnEvent,
        onTermsClick = DocumentSelectionPreviewOnClick,
        showDigitalIdCard = true,
        disabledSelection = false
    )
}
