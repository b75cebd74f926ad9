/*
 * Stores two composable entry points to the open-settings screen, one through the Default renderer
 * and one through the plain renderer.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionOpenSettingsComposables {
    internal val `lambda-1`: @Composable () -> Unit = {
        PermissionOpenSettingsDefaultRenderer.renderContent()
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        PermissionOpenSettingsRenderer.renderContent()
    }
}
