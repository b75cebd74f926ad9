/*
 * Builds the Compose success screen for a processed digital ID: a header layout with a back button
 * wraps a centred column holding a status header, a bordered document preview and a continue
 * button. The screen keeps no state of its own; it reports a tap on the button only through
 * onEvent, and back navigation goes through onBack. HeaderInfo is a reusable block made of an
 * optional icon, a title and an optional subtitle. Its text colours switch through two private
 * style helpers according to a highlighted flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LocalColorScheme
import com.telrofen.welcome_sdk.ui.id_capture.StatusColor
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ModuleHeaderLayout
import com.telrofen.welcome_sdk.views.button.PrimaryButton

/**
 * Success screen shown after a digital ID is processed, with a preview of the document at [uri]
 * and a continue button.
 */
@Composable
fun DigitalIdUploadSuccessScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    highlighted: Boolean,
    uri: Uri?
) {
    // Here, highlighted only drives the header's dark-background mode, because the inner
    // HeaderInfo is always passed false, so the title and subtitle keep the default theme colours
    // either way.
    ModuleHeaderLayout.HeaderScreen(
        modifier = Modifier.background(color = IncodeTheme.colorScheme.surfaceNeutralLight),
        onBackScreenTitle = stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onBackClicked = onBack,
        showHeaderBackButton = true,
        isDarkBackground = highlighted,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights 1f here and 2f below split the leftover height one to two, so the
            // content sits above centre: with 300dp spare, 100dp goes above the header and 200dp
            // below the preview.
            Spacer(modifier = Modifier.weight(1f))

            HeaderInfo(
                title = stringResource(R.string.onboard_sdk_id_capture_successfully_processed),
                subtitle = stringResource(R.string.onboard_sdk_digital_id_lets_continue),
                resIconId = R.drawable.onboard_sdk_is_success_oval,
                iconColor = StatusColor.SUCCESS.toIconColor(),
                highlighted = false
            )

            Spacer(modifier = Modifier.height(40.dp))

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The colour scheme is read from the composition local to supply the positive
                // border colour for the preview frame.
                val colorScheme = LocalColorScheme.current

                // Clip and border use the same 8dp rounded shape, so the 4dp positive border
                // follows the preview's clipped corners on its fixed 164 by 240dp box; uri is
                // passed on unchanged, including null.
                PdfPreviewWithFallback(
                    uri = uri,
                    modifier = Modifier
                        .size(width = 164.dp, height = 240.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(4.dp, colorScheme.borderPositive, RoundedCornerShape(8.dp)),
                )
            }

            Spacer(modifier = Modifier.weight(2f))

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(38.dp))

                // Merging descendants makes accessibility services treat the button and its label
                // as one focusable node. Each tap sends ContinueFromDigitalIdSuccess upward.
                PrimaryButton(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    onClick = {
                        onEvent.invoke(InitIdCaptureUiEvent.ContinueFromDigitalIdSuccess)
                    },
                    text = stringResource(R.string.onboard_sdk_btn_continue),
                )
            }
        }
    }
}

/**
 * Returns the theme title style unchanged, or, when highlighted, the same style with only its
 * colour replaced by gray0.
 */
@Composable
private fun headerTextStyle(highlighted: Boolean): TextStyle = if (highlighted) {
    IncodeTheme.typography.title.copy(
        color = IncodeTheme.colorPalette.gray0 // highlighted text uses a different color
    )
} else {
    IncodeTheme.typography.title
}

/**
 * Returns the theme body style unchanged, or, when highlighted, a copy whose only change is the
 * gray300 colour.
 */
@Composable
private fun bodyTextStyle(highlighted: Boolean): TextStyle = if (highlighted) {
    IncodeTheme.typography.body.copy(
        color = IncodeTheme.colorPalette.gray300 // highlighted text uses a different color
    )
} else {
    IncodeTheme.typography.body
}

/**
 * Stacks an optional tinted icon, a centred title and an optional subtitle, all at full width, and
 * uses the highlighted flag to choose the text colours.
 */
@Composable
fun HeaderInfo(
    title: String,
    subtitle: String?,
    resIconId: Int?,
    iconColor: Color?,
    highlighted: Boolean,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Without an icon, a 60dp spacer stands in for it, whereas the icon takes 32dp plus 18dp
        // bottom padding, so the title sits 10dp lower than when an icon is shown.
        if (resIconId == null) {
            Spacer(modifier = Modifier.height(60.dp))
        } else {
            Image(
                painter = painterResource(resIconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp),
                colorFilter = iconColor?.let { ColorFilter.tint(it) }
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // A polite live region makes screen readers announce a changed title after
                    // current speech instead of interrupting it.
                    liveRegion = LiveRegionMode.Polite
                },
            text = title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = headerTextStyle(highlighted = highlighted)
        )
        // A null subtitle skips the second text entirely, so no space is reserved below the title.
        if (subtitle != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = subtitle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = bodyTextStyle(highlighted = highlighted)
            )
        }
    }
}



/**
 * Renders the success screen with no-op callbacks, Uri.EMPTY as the document and highlighted true,
 * so the header shows its dark-background mode.
 */
@Composable
private fun PreviewDigitalIdUploadSuccessScreen() {
    DigitalIdUploadSuccessScreen(
        onEvent = {},
        onBack = {},
        highlighted = true,
        uri = Uri.EMPTY
    )
}
