package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.painter.Painter

/**
 * One card of the ID capture's help carousel (`IdCaptureHelpDialog`): its picture, title and
 * description.
 */
data class HelpPage(
    val image: Painter,
    val title: String,
    val description: String,
)
