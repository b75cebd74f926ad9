/*
 * Draws corner-anchored icon buttons for the ID capture screen inside a parent Box. The close and
 * help variants read the current LocalIncodeUXConfig and turn its configured position into an
 * Alignment with toAlignment(). They then pass a drawable, a localized content description and a
 * tint to the shared IncodeIconButton, which builds the clickable, padded, aligned container and
 * the image. As BoxScope extensions they can only be called from a Box content lambda. The
 * previews supply their own config so the placement can be seen on a black full-screen Box.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R as AppResources
import com.telrofen.welcome_sdk.commons.CloseButtonPosition
import com.telrofen.welcome_sdk.commons.HelpButtonPosition
import com.telrofen.welcome_sdk.commons.IncodeUXConfig
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LocalIncodeUXConfig
import com.telrofen.welcome_sdk.ui.id_capture.toAlignment

/**
 * Selected defaults to false, so no status bar inset is added unless the caller asks for one. The
 * default color is non-null, so the icon is always tinted.
 */
@Composable
fun BoxScope.IncodeCloseButton(
    color: Color = IncodeTheme.colorScheme.iconSecondary,
    selected: Boolean = false,
    onClick: () -> Unit
) = IncodeIconButton(
    painter = painterResource(AppResources.drawable.onboard_sdk_close_button),
    contentDescription = stringResource(id = AppResources.string.onboard_sdk_id_scan_close_btn),
    alignment = LocalIncodeUXConfig.current.closeButtonPosition.toAlignment(),
    onClick = onClick,
    selected = selected,
    color = color,
    buttonSize = null
)

/**
 * Unlike the close button, selected defaults to the config's helpButtonPosition.isTopPosition. A
 * help button at a top position is therefore moved below the status bar without the caller asking,
 * while other positions get no inset.
 */
@Composable
fun BoxScope.IncodeHelpButton(
    color: Color = IncodeTheme.colorScheme.iconSecondary,
    selected: Boolean = LocalIncodeUXConfig.current.helpButtonPosition.isTopPosition,
    onClick: () -> Unit
) = IncodeIconButton(
    painter = painterResource(AppResources.drawable.onboard_sdk_help_button),
    contentDescription = stringResource(id = AppResources.string.onboard_sdk_id_scan_help_btn),
    alignment = LocalIncodeUXConfig.current.helpButtonPosition.toAlignment(),
    onClick = onClick,
    selected = selected,
    color = color,
    buttonSize = null
)

/**
 * Modifier order matters here. The status bar inset comes before clickable, so that band does not
 * take taps, while the 24dp padding comes after it and widens the touch target on every side. Size
 * is applied after padding, so it bounds only the icon area: DpSize(24.dp, 24.dp) gives a 72 by 72
 * dp clickable box (24 + 2 × 24). With buttonSize null, the box wraps the image.
 */
@Composable
fun BoxScope.IncodeIconButton(
    painter: Painter,
    contentDescription: String,
    alignment: Alignment,
    onClick: () -> Unit,
    selected: Boolean = false,
    color: Color? = null,
    buttonSize: DpSize? = null
) = Box(
    modifier = Modifier
        .then(if (selected) Modifier.statusBarsPadding() else Modifier)
        .clickable(onClick = onClick)
        .padding(horizontal = 24.dp, vertical = 24.dp)
        .then(buttonSize?.let { Modifier.size(it) } ?: Modifier)
        .align(alignment)
) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // The Button role is set on the image so accessibility services read the description as a
        // button. A null color skips the tint and keeps the drawable's own colors.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .semantics { role = Role.Button }
                .wrapContentSize(),
            colorFilter = color?.let { ColorFilter.tint(color = it) },
        )
    }
}

/**
 * Help is at the top left and close at the top right, but only the help button is drawn, so the
 * close position has no visible effect.
 */
@Preview
@Composable
private fun PreviewButtons1() {
    CompositionLocalProvider(
        LocalIncodeUXConfig provides IncodeUXConfig.Builder()
            .setHelpButtonPosition(HelpButtonPosition.TOP_LEFT)
            .setCloseButtonPosition(CloseButtonPosition.TOP_RIGHT)
            .build()
    ) {
        Box(
            modifier = Modifier
                .background(color = Color.Black)
                .fillMaxSize()
        ) {
            IncodeHelpButton(onClick = {})
        }
    }
}

/**
 * Mirrors the first preview with help at the top right.
 */
@Preview
@Composable
private fun PreviewButtons2() {
    CompositionLocalProvider(
        LocalIncodeUXConfig provides IncodeUXConfig.Builder()
            .setHelpButtonPosition(HelpButtonPosition.TOP_RIGHT)
            .setCloseButtonPosition(CloseButtonPosition.TOP_LEFT)
            .build()
    ) {
        Box(
            modifier = Modifier
                .background(color = Color.Black)
                .fillMaxSize()
        ) {
            IncodeHelpButton(onClick = {})
        }
    }
}

/**
 * Checks alignment and the selected default for a bottom position.
 */
@Preview
@Composable
private fun PreviewButtons3() {
    CompositionLocalProvider(
        LocalIncodeUXConfig provides IncodeUXConfig.Builder()
            .setHelpButtonPosition(HelpButtonPosition.BOTTOM_RIGHT)
            .setCloseButtonPosition(CloseButtonPosition.TOP_RIGHT)
            .build()
    ) {
        Box(
            modifier = Modifier
                .background(color = Color.Black)
                .fillMaxSize()
        ) {
            IncodeHelpButton(onClick = {})
        }
    }
}
