package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.Alignment
import com.telrofen.welcome_sdk.commons.CloseButtonPosition
import com.telrofen.welcome_sdk.commons.HelpButtonPosition

/** The corner of the screen where the close button is placed. */
fun CloseButtonPosition.toAlignment(): Alignment = when (this) {
    CloseButtonPosition.TOP_LEFT -> Alignment.TopStart
    CloseButtonPosition.TOP_RIGHT -> Alignment.TopEnd
}

/** The corner of the screen where the help button is placed. */
fun HelpButtonPosition.toAlignment(): Alignment = when (this) {
    HelpButtonPosition.TOP_LEFT -> Alignment.TopStart
    HelpButtonPosition.TOP_RIGHT -> Alignment.TopEnd
    HelpButtonPosition.BOTTOM_RIGHT -> Alignment.BottomEnd
}
