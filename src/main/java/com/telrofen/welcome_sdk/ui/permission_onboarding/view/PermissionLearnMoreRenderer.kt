/*
 * Draws PermissionLearnMoreScreen wired to the shared PermissionLearnMoreEventHandler singleton as
 * its callback.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionLearnMoreRenderer {

    @Composable
    fun renderContent() {
        PermissionLearnMoreScreen(PermissionLearnMoreEventHandler)
    }
}
