package com.telrofen.welcome_sdk.ui.id_capture

/**
 * Holds capture screen options for showing the close button and blurring the image.
 */
data class CaptureUIConfigs(
    val canShowCloseButton: Boolean = false,
    val showImageAsBlurred: Boolean = false
)
