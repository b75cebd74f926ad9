/*
 * Stores two composable entry points to the newer open-settings content, one through the NewAlt
 * renderer and one through the regular renderer.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionOpenSettingsNewComposables {
    internal val `lambda-1`: @Composable () -> Unit = {
        PermissionOpenSettingsNewAltRenderer.renderContent()
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        PermissionOpenSettingsNewRenderer.renderContent()
    }
}
