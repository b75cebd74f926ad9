/*
 * Draws OpenSettingsContent with true as its first argument and the NewAlt handler receiving its
 * events.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionOpenSettingsNewAltRenderer {

    @Composable
    fun renderContent() {
        OpenSettingsContent(
            true,
            PermissionOpenSettingsNewAltEventHandler
        )
    }
}
