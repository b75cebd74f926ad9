/*
 * Lays out a full-screen module screen as a column: an optional status-bar spacer, an optional
 * header whose close action is onBack, a content box filling the remaining height, then an
 * optional footer and bottom inset spacer. Each flag toggles its piece independently, and content
 * runs in BoxScope so callers can align children.
 */
package com.telrofen.welcome_sdk.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.views.button.Footer

import modifiers.bottomInsetPadding
import spacers.InsetSpacer

@Composable
fun HeaderScreen(
    modifier: Modifier = Modifier.background(IncodeTheme.colorScheme.surfaceNeutralLight,
        shape = RectangleShape),
    title: String = "",
    onBack: (() -> Unit)? = null,
    showHeader: Boolean = false,
    showFooter: Boolean = false,
    showDivider: Boolean = true,
    showBottomPadding: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // The title doubles as the test tag; a caller-supplied modifier replaces the default
    // background, since sizing and tag are appended to it.
    val mainModifier = modifier.fillMaxSize().semantics { testTag = title }

    Column(
        modifier = mainModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showDivider controls the status-bar spacer, pushing everything below it under the system
        // bar.
        if(showDivider) InsetSpacer(Modifier.statusBarsPadding())

        if(showHeader) IncodeModuleHeader(onClose = onBack)

        // weight(1f) gives the box only the height left after header and footer are measured, so
        // the footer stays on screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }

        if(showFooter) Footer(modifier = Modifier.padding(bottom = 16.dp))

        if(showBottomPadding) InsetSpacer(Modifier.bottomInsetPadding())
    }
}
