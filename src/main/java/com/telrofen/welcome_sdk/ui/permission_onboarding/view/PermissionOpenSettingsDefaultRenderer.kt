/*
 * Draws PermissionOpenSettingsScreen with the Default event handler as its callback.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionOpenSettingsDefaultRenderer {

    @Composable
    fun renderContent() {
        PermissionOpenSettingsScreen(PermissionOpenSettingsDefaultEventHandler)
    }
}
