/*
 * Draws PermissionOpenSettingsScreen wired to the shared PermissionOpenSettingsEventHandler
 * singleton.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionOpenSettingsRenderer {

    @Composable
    fun renderContent() {
        PermissionOpenSettingsScreen(PermissionOpenSettingsEventHandler)
    }
}
