/*
 * Shows the upload-error screen for a digital ID inside HeaderScreen: an error header, a bordered
 * preview of the document at uri, and a button that restarts ID scanning. Spare height is split by
 * weighted spacers so the content sits above center and the button stays at the bottom. The button
 * reports through onEvent, while onRetry goes only to HeaderScreen.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import android.net.Uri
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LocalColorScheme
import com.telrofen.welcome_sdk.ui.id_capture.StatusColor
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.button.Button
import com.telrofen.welcome_sdk.views.HeaderScreen

/**
 * The enabled flag only sets HeaderScreen's showFooter. A null uri or onRetry is passed on
 * unchanged.
 */
@Composable
internal fun DigitalIdUploadErrorScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onRetry: (() -> Unit)?,
    uri: Uri?,
    enabled: Boolean,
) {
    // The title string, onRetry and centerAlignment are given to HeaderScreen. The neutral-light
    // surface color is applied as a background behind the whole screen.
    HeaderScreen(
        Modifier
            .background(color = IncodeTheme.colorScheme.surfaceNeutralLight),
        stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onRetry,
        centerAlignment = true,
        showFooter = enabled
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Weights 1f above and 2f below split spare height 1:2, so the content sits above
            // center; 90dp spare gives 30dp above, 60dp below.
            Spacer(modifier = Modifier.weight(1f))

            // The title and hint use the unacceptable-ID-type strings, and the icon is tinted with
            // the error status color. showRetry is set to false for this block.
            HeaderInfo(
                title = stringResource(R.string.onboard_sdk_validation_id_type_unacceptable),
                detail = stringResource(R.string.onboard_sdk_validation_id_type_unacceptable_hint),
                icon = R.drawable.onboard_sdk_id_capture_fail_neutral,
                iconTint = StatusColor.ERROR.toIconColor(),
                showRetry = false
            )

            // This gap stays a fixed 40dp, unlike the weighted spacers around it.
            Spacer(Modifier.height(40.dp))

            // The Box fills the width and centers its content, so the fixed 164dp-wide preview
            // stays horizontally centered.
            Box(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The border color comes from the LocalColorScheme composition local, not from
                // IncodeTheme.colorScheme used for the background.
                val colorScheme = LocalColorScheme.current
                // Clip comes before border, and both use the same 8dp shape, so the preview's
                // corners are cut to match the 4dp border outline.
                PdfPreviewWithFallback(
                    uri,
                    Modifier
                        .size(164.dp, 240.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(4.dp, colorScheme.borderNegative, RoundedCornerShape(8.dp))
                )
            }

            // Because this spacer takes weight 2f, the button column is pushed to the bottom of
            // the available height.
            Spacer(modifier = Modifier.weight(2f))

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The 38dp spacer keeps a minimum gap above the button even when the weighted
                // spacers get no height.
                Spacer(modifier = Modifier.height(38.dp))

                // mergeDescendants makes accessibility services read the button as a single node.
                // A click sends ScanIdFromUploadError and does not call onRetry.
                Button(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    title = stringResource(R.string.onboard_sdk_id_capture_tutorial_title),
                    onClick = { onEvent(InitIdCaptureUiEvent.ScanIdFromUploadError) }
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewDigitalIdUploadErrorScreen() {
    // The preview passes Uri.EMPTY with enabled true, so the footer is drawn.
    DigitalIdUploadErrorScreen(
        onEvent = {},
        onRetry = {},
        uri = Uri.EMPTY,
        enabled = true
    )
}
