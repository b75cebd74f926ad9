/*
 * Stores composable lambdas for the learn-more flow: the quit label, plus entry points to the Alt
 * and regular learn-more renderers.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object PermissionLearnMoreComposables {
    /**
     * The lambda takes a RowScope receiver because renderQuitButton is declared as a RowScope
     * extension, and with() brings that extension into scope.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        with(PermissionLearnMoreQuitButton) {
            renderQuitButton()
        }
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        PermissionLearnMoreAltRenderer.renderContent()
    }
    internal val `lambda-3`: @Composable () -> Unit = {
        PermissionLearnMoreRenderer.renderContent()
    }
}
