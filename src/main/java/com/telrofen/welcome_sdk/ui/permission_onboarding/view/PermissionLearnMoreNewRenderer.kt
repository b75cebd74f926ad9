/*
 * Draws PermissionLearnMoreContent with true as its first argument and
 * PermissionLearnMoreNewEventHandler as its event callback.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable

internal object PermissionLearnMoreNewRenderer {

    @Composable
    fun renderContent() {
        PermissionLearnMoreContent(
            true,
            PermissionLearnMoreNewEventHandler
        )
    }
}
