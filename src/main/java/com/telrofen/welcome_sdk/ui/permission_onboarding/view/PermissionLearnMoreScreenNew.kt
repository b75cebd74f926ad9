/*
 * Renders a permission rationale screen: a tinted warning icon, an intro title, three
 * icon-and-caption rows, then a quit button and an allow button, with an optional close button
 * drawn over the top-left corner. PermissionLearnMoreScreenNew reads showCloseButton from the view
 * model's state and passes it to PermissionLearnMoreContent. That content holds no state of its
 * own and reports every tap through onEvent: quit and close both send OnQuitClicked, and allow
 * sends OnLearnMoreAllowPermissionClicked. Two previews render the content in light mode with the
 * close button and in dark mode without it.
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeCloseButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import com.telrofen.welcome_sdk.views.button.Button as PrimaryButton
import androidx.compose.foundation.layout.systemBarsPadding as screenPadding
import androidx.compose.ui.tooling.preview.Preview as SdkPreviews

/**
 * Rows are drawn in list order, each as a drawable beside a string resource. The rendering loop
 * destructures each entry as (image, text), so ImageText's component order must stay image first,
 * then text.
 */
private val imageTexts = listOf(
    ImageText(
        image = R.drawable.onboard_sdk_camera_badge,
        text = R.string.onboard_sdk_permission_rationale_p1
    ),
    ImageText(
        image = R.drawable.onboard_sdk_bank_card_badge,
        text = R.string.onboard_sdk_permission_rationale_p2
    ),
    ImageText(
        image = R.drawable.onboard_sdk_check_badge,
        text = R.string.onboard_sdk_permission_rationale_p4
    )

)

@Composable
internal fun PermissionLearnMoreScreenNew(
    model: PermissionViewModel,
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // collectAsState subscribes to the flow and recomposes this function on each emission. Reading
    // .value takes the current snapshot, and only showCloseButton is used from it.
    val state = model.state.collectAsState().value
    PermissionLearnMoreContent(state.showCloseButton, onEvent = onEvent)
}

@Composable
@SdkPreviews
private fun PreviewPermissionRationaleContentLight() {

    IncodeTheme.ThemeContent(mode = DisplayMode.LIGHT) {
        PermissionLearnMoreContent(showCloseButton = true, onEvent = {})
    }
}

@Composable
@SdkPreviews
private fun PreviewPermissionRationaleContentDark() {
    IncodeTheme.ThemeContent(mode = DisplayMode.DARK) {
        PermissionLearnMoreContent(showCloseButton = false, onEvent = {})
    }
}

@Composable
internal fun PermissionLearnMoreContent(showCloseButton: Boolean, onEvent: (PermissionOnboardingEvent)->Unit)  {
    // The Box lets the close button overlay the Column. Children are drawn in declaration order,
    // so the close button, declared last, lands on top at the TopStart alignment.
    Box(
        modifier = Modifier
            .background(IncodeTheme.colorScheme.surfaceNeutralLight),
        contentAlignment = Alignment.TopStart
    ) {
            // System bar insets are applied before the fixed padding, so the 70dp top gap starts
            // below the status bar. fillMaxSize gives the column a bounded height, which the
            // weighted spacers further down need.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .screenPadding()
                    .padding(top = 70.dp, start = 24.dp, end = 24.dp)
                    .background(IncodeTheme.colorScheme.surfaceNeutralLight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it. The tint replaces the drawable's own colours with the theme's
                // warning colour.
                Image(
                    painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        color = IncodeTheme.colorScheme.iconWarning
                    )
                )
                Text(
                    text = stringResource(R.string.onboard_sdk_permission_intro_title),
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = IncodeTheme.typography.body


                )
                // Each entry becomes one row, with the icon tinted to the secondary icon colour
                // and vertically centred against its caption.
                imageTexts.forEach { (image, text) ->
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .align(Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(image),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp),
                            colorFilter = ColorFilter.tint(
                                color = IncodeTheme.colorScheme.iconSecondary
                            ),
                        )

                        Text(
                            text = stringResource(text),
                            style = IncodeTheme.typography.caption
                        )
                    }
                }
                // This spacer and the 0.25f one at the bottom split the leftover height 4:1. For
                // example, 500dp of free space puts 400dp above the buttons and 100dp below them,
                // which keeps the buttons low on the screen but off the bottom edge.
                Spacer(Modifier.weight(1f))
                // remember keyed on onEvent keeps the same lambda instance across recompositions
                // and only rebuilds it when a different callback is passed in.
                val onQuitClick = remember(onEvent) {
                    {
                        onEvent(PermissionOnboardingEvent.OnQuitClicked)
                    }
                }
                // The quit button uses Material3 default colours, except that its content is
                // forced to white in both enabled and disabled states.
                Button(
                    onClick = onQuitClick,
                    modifier = Modifier
                        .padding(top = 14.dp, bottom = 14.dp)
                        .align(Alignment.CenterHorizontally),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = Color.White,
                        disabledContentColor = Color.White
                    )
                ) {
                    Text(text = stringResource(R.string.onboard_sdk_permission_quit))
                }
                val onAllowClick = remember(onEvent) {
                    {
                        onEvent(
                            PermissionOnboardingEvent.OnLearnMoreAllowPermissionClicked
                        )
                    }
                }
                PrimaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = onAllowClick,
                    text = stringResource(R.string.onboard_sdk_permission_allow),

                    )
                Spacer(Modifier.weight(0.25f))
            }
            // The close button sends the same OnQuitClicked event as the quit button, so the event
            // handler cannot tell which of the two was tapped.
            if (showCloseButton) {
                val onCloseClick = remember(onEvent) {
                    {
                        onEvent(PermissionOnboardingEvent.OnQuitClicked)
                    }
                }
                IncodeCloseButton(
                    onClick = onCloseClick
                )
            }
        }
    }
