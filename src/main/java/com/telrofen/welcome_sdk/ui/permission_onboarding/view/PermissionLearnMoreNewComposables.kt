/*
 * Stores composable lambdas for the newer learn-more flow: the quit label, plus entry points to
 * its regular and Alt renderers.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object PermissionLearnMoreNewComposables {
    /**
     * The RowScope receiver lets with() reach renderQuitButton, which is declared as a RowScope
     * extension.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        with(PermissionLearnMoreNewQuitButton) {
            renderQuitButton()
        }
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        PermissionLearnMoreNewRenderer.renderContent()
    }
    internal val `lambda-3`: @Composable () -> Unit = {
        PermissionLearnMoreNewAltRenderer.renderContent()
    }
}
