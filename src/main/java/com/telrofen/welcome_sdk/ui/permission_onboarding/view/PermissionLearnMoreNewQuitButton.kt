/*
 * Renders the localized permission quit string as a child of a Row, using the theme's label
 * typography recoloured to the primary body text colour.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import app.compose.util.getStringRes

internal object PermissionLearnMoreNewQuitButton {

    /**
     * Because it is declared on RowScope, it can be called only where a RowScope receiver is
     * available, such as inside a Row or through with().
     */
    @Composable
    fun RowScope.renderQuitButton() {
        // copy() keeps every other attribute of the label style and replaces only its colour.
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
