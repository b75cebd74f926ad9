/*
 * Draws OpenSettingsContent with true as its first argument and
 * PermissionOpenSettingsNewEventHandler as its event callback.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionOpenSettingsNewRenderer {

    @Composable
    fun renderContent() {
        OpenSettingsContent(
            true,
            PermissionOpenSettingsNewEventHandler
        )
    }
}
