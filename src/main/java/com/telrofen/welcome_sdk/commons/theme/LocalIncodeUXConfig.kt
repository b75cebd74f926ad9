package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.telrofen.welcome_sdk.commons.IncodeUXConfig

/**
 * The UX config of the screens below. IncodeTheme.ThemeContent provides the configured one; where
 * none is provided (previews), the default config is used.
 */
val LocalIncodeUXConfig = staticCompositionLocalOf { IncodeUXConfig.Builder().build() }
