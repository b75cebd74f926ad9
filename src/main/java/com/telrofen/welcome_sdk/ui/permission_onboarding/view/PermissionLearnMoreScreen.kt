/*
 * Draws a scrollable screen that explains a permission request and lets the user either allow it
 * or quit. A fixed list of badge-and-text pairs produces the middle rows. The two buttons report
 * the user's choice only by passing PermissionOnboardingEvent values to onEvent. Apart from its
 * scroll position, the screen keeps no state of its own, and two preview functions render it in
 * light and dark themes.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.views.button.Button as ActionButton

/**
 * Each entry pairs a drawable resource ID with a string resource ID, and the rows are drawn in
 * this list order.
 */
private val rationaleItems = listOf(
    ImageText(
        image = R.drawable.onboard_sdk_camera_badge,
        text = R.string.onboard_sdk_permission_rationale_p1,
    ),
    ImageText(
        image = R.drawable.onboard_sdk_bank_card_badge,
        text = R.string.onboard_sdk_permission_rationale_p2,
    ),
    ImageText(
        image = R.drawable.onboard_sdk_key_badge,
        text = R.string.onboard_sdk_permission_rationale_p3,
    ),
    ImageText(
        image = R.drawable.onboard_sdk_check_badge,
        text = R.string.onboard_sdk_permission_rationale_p4,
    ),
)

@Composable
internal fun PermissionLearnMoreScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit,
) {
    // Modifier order matters here: background comes before systemBarsPadding, so the color also
    // fills the system-bar area, while the scrolling content stays inside the insets.
    Column(
        modifier = Modifier
            .background(IncodeTheme.colorScheme.surfaceNeutralLight)
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spacer weights 0.7, 1, 1 and 0.25 are relative shares of free height, so this top
        // gap is 0.7/2.95, about 24% of the weighted space.
        Spacer(Modifier.weight(0.7f))

        // The null contentDescription marks the icon as decorative, and the tint recolors the
        // drawable with the theme's warning color.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(IncodeTheme.colorScheme.iconWarning),
        )

        Text(
            text = stringResource(R.string.onboard_sdk_permission_camera_rationale_title),
            modifier = Modifier.padding(start = 46.dp, top = 14.dp, end = 46.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.headlineSmall,
        )

        Spacer(Modifier.weight(1f))

        // Each row aligns to the start edge, which overrides the Column's centered horizontal
        // alignment so the badges line up in one column.
        for (item in rationaleItems) {
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                    .align(Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge is decorative, so it has no content description; the end padding
                // separates it from its text.
                Image(
                    painter = painterResource(item.image),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp),
                )

                Text(
                    text = stringResource(item.text),
                    style = IncodeTheme.typography.bodyLarge.copy(
                        color = IncodeTheme.colorScheme.textBodySecondary,
                    )
                )
            }
        }

        Spacer(Modifier.weight(1f))

        // Tapping this button only sends the event; requesting the permission and navigating are
        // left to whoever handles onEvent.
        ActionButton(
            onClick = {
                onEvent(PermissionOnboardingEvent.OnLearnMoreAllowPermissionClicked)
            },
            text = stringResource(R.string.onboard_sdk_permission_allow),
        )

        // The white content color does not show on the label, because the inner Text sets an
        // explicit color in its style and that style color takes precedence.
        TextButton(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color.White,
                disabledContentColor = Color.White,
            ),
            onClick = {
                onEvent(PermissionOnboardingEvent.OnQuitClicked)
            },
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_permission_quit),
                style = IncodeTheme.typography.bodyLarge.copy(
                    color = IncodeTheme.colorScheme.textLinkPrimary,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }

        // At weight 0.25, this is the smallest gap, which keeps the buttons close to the bottom
        // edge.
        Spacer(Modifier.weight(0.25f))
    }

}

/**
 * Renders the screen in light mode with a no-op callback, so button taps have no effect.
 */
@Composable
private fun PreviewPermissionRationaleContentLight() {
    IncodeTheme.ThemeContent(mode = DisplayMode.LIGHT) {
        PermissionLearnMoreScreen(
            onEvent = {},
        )
    }
}

/**
 * Same as the light preview but in dark mode, which shows how the theme colors resolve there.
 */
@Composable
private fun PreviewPermissionRationaleContentDark() {
    IncodeTheme.ThemeContent(mode = DisplayMode.DARK) {
        PermissionLearnMoreScreen(
            onEvent = {},
        )
    }
}
