/*
 * Lays out the camera permission bottom sheet as one centred column on the theme's surface colour.
 * Each tap becomes a PermissionOnboardingEvent passed to onEvent. The allow button sends
 * OnBottomSheetAllowPermissionClicked, which PermissionOnboarding handles like the learn-more
 * allow by launching the same system request. The quit link sends OnQuitClicked.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * The permission bottom sheet's body: why the camera is needed, an allow button and a quit link.
 * Colours and text styles come from MaterialTheme, which IncodeTheme.ThemeContent fills from the
 * SDK's theme. The sheet only reports taps; whoever handles [onEvent] asks for the permission.
 */
@Composable
internal fun BottomSheetContent(
    onEvent: (PermissionOnboardingEvent) -> Unit,
) {
    // The background comes before the padding, so the surface colour also fills the padded edges.
    // The column has no bottom padding; the quit link's own bottom padding gives the sheet its
    // bottom margin.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full width lets TextAlign.Center centre each wrapped line of the title across the
        // sheet.
        Text(
            text = stringResource(R.string.onboard_sdk_permission_intro_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )

        // align(Start) overrides the column's centring, so the rationale row sits at the start
        // edge with 16dp above and below.
        Row(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .align(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null description, screen readers skip the badge; the text beside it carries
            // the meaning.
            Image(
                painter = painterResource(R.drawable.onboard_sdk_camera_badge),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp),
            )
            Text(
                text = stringResource(R.string.onboard_sdk_permission_rationale_p1),
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        // In PermissionOnboarding this event and the learn-more allow share one branch that
        // launches the camera request.
        Button(
            onClick = { onEvent(PermissionOnboardingEvent.OnBottomSheetAllowPermissionClicked) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.onboard_sdk_permission_allow))
        }

        // In PermissionOnboarding, OnQuitClicked ends in onQuit. The 16dp bottom padding is the
        // sheet's only bottom spacing.
        TextButton(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) },
        ) {
            // copy keeps every bodyLarge setting and only adds the underline.
            Text(
                text = stringResource(R.string.onboard_sdk_permission_quit),
                style = MaterialTheme.typography.bodyLarge.copy(
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }
}
