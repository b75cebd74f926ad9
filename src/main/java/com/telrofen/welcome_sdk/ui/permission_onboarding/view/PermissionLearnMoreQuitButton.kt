/*
 * Shows the localized permission quit string inside a Row, using the theme label style with its
 * colour replaced by primary body text.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import app.compose.util.getStringRes

internal object PermissionLearnMoreQuitButton {

    /**
     * Callers must supply a RowScope receiver, as PermissionLearnMoreComposables does by wrapping
     * the call in with().
     */
    @Composable
    fun RowScope.renderQuitButton() {
        Text(
            text = getStringRes(
                R.string.onboard_sdk_permission_quit
            ),
            style = IncodeTheme.typography.label.copy(
                color = IncodeTheme.colorScheme.textBodyPrimary
            )
        )
    }
}
