package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

/**
 * The page indicator's dots: the current page's dot dark, the others light gray.
 */
val IndicatorActive: Color = Color(0xFF20263D)

val IndicatorInactive: Color = Color(0xFFBCBCBC)
