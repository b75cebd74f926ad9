/*
 * Draws PermissionLearnMoreScreen with the Alt event handler, and is reached through the second
 * stored lambda in PermissionLearnMoreComposables.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionLearnMoreAltRenderer {

    @Composable
    fun renderContent() {
        PermissionLearnMoreScreen(PermissionLearnMoreAltEventHandler)
    }
}
