/*
 * Draws the screen for a refused camera permission. It shows a warning icon and title, one badge
 * row per openSettingsSteps entry, an open-settings button, a quit link and an optional close
 * button. PermissionOpenSettingsScreen is OpenSettingsContent with the close button off.
 * PermissionOnboarding calls OpenSettingsContent directly and passes its state's showCloseButton.
 * Every tap goes out as an event: the button sends OnOpenSettingsClicked, while the quit link and
 * the close button both send OnQuitClicked.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * The steps that lead to the permission in the app's settings, in display order.
 */
private val openSettingsSteps = listOf(
    R.drawable.onboard_sdk_bank_card_badge to R.string.onboard_sdk_permission_rationale_p2,
    R.drawable.onboard_sdk_key_badge to R.string.onboard_sdk_permission_rationale_p3,
    R.drawable.onboard_sdk_check_badge to R.string.onboard_sdk_permission_rationale_p4,
)

/**
 * Shown once the camera permission was refused for good: only the app's settings can grant it now.
 */
@Composable
internal fun PermissionOpenSettingsScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit,
) {
    // Passing false leaves out the close button, so the quit link is the only way out besides the
    // settings.
    OpenSettingsContent(false, onEvent)
}

/**
 * The open-settings screen; [showCloseButton] adds a close button that quits like the quit link.
 * Colours and text styles come from MaterialTheme, which IncodeTheme.ThemeContent fills from the
 * SDK's theme. The screen only reports taps; whoever handles [onEvent] opens the settings or quits.
 */
@Composable
internal fun OpenSettingsContent(
    showCloseButton: Boolean,
    onEvent: (PermissionOnboardingEvent) -> Unit,
) {
    // A Box lets the close button overlap the column. The background is set before
    // systemBarsPadding, so it also fills behind the system bars, while the content stays clear of
    // them.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The scroll keeps the steps and buttons reachable when the screen is too short. The
        // weighted spacers split any height left over in the ratio 0.7 : 1 : 1 : 0.25. For
        // example, 295dp spare gives 70dp, 100dp, 100dp and 25dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer has the second smallest weight, so the icon and title sit in the upper
            // part of the screen.
            Spacer(Modifier.weight(0.7f))

            // A fixed 32dp icon, tinted with the theme's error colour and marked decorative for
            // screen readers.
            Image(
                painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error),
            )

            // The 46dp side padding narrows the title so it wraps into a centred block under the
            // icon.
            Text(
                text = stringResource(R.string.onboard_sdk_permission_camera_rationale_title),
                modifier = Modifier
                    .padding(start = 46.dp, top = 14.dp, end = 46.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )

            // This spacer and the one after the steps have equal weights, so the step list sits
            // centred between the title and the button.
            Spacer(Modifier.weight(1f))

            // Each Pair is taken apart into a drawable and a string id, giving one row per entry
            // in list order.
            for ((image, text) in openSettingsSteps) {
                // Like the bottom sheet's row, align(Start) keeps each step at the start edge
                // despite the column's centring.
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                        .align(Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The badge is decorative; the step text next to it is what screen readers
                    // announce.
                    Image(
                        painter = painterResource(image),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 12.dp),
                    )
                    Text(
                        text = stringResource(text),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }

            Spacer(Modifier.weight(1f))

            // PermissionOnboarding answers this by opening the app's details settings page. When
            // the screen resumes, PermissionViewModel.onResume moves to Granted if the permission
            // was given there.
            Button(
                onClick = { onEvent(PermissionOnboardingEvent.OnOpenSettingsClicked) },
            ) {
                Text(text = stringResource(R.string.onboard_sdk_permission_open_settings))
            }

            // The quit link sends the same event as the close button.
            TextButton(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) },
            ) {
                Text(
                    text = stringResource(R.string.onboard_sdk_permission_quit),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        textDecoration = TextDecoration.Underline,
                    ),
                )
            }

            // The smallest weight leaves only a short gap below the quit link.
            Spacer(Modifier.weight(0.25f))
        }

        // Drawn over the content at the top start corner.
        if (showCloseButton) {
            // The Box's TopStart alignment places the button in the corner. Because it is drawn
            // after the column, it stays on top of the scrolled content.
            IconButton(onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) }) {
                // Unlike the decorative badges, this image has a description, so screen readers
                // can announce the close action.
                Image(
                    painter = painterResource(R.drawable.onboard_sdk_close_button),
                    contentDescription = stringResource(R.string.onboard_sdk_id_scan_close_btn),
                )
            }
        }
    }
}
