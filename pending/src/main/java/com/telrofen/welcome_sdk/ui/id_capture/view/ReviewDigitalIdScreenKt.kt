/*
 * Shows a review step for an uploaded digital ID file, with a title, a subtitle, a preview of the
 * file and two buttons. The user can continue or replace the file. ReviewDigitalIdScreen handles
 * no events itself: each button sends a fixed InitIdCaptureUiEvent to onEvent, and onBack goes to
 * HeaderScreen. PdfPreview gets only the uri. It loads the file's display name and a bitmap into
 * local Compose state, then draws either that bitmap or a placeholder drawable.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.HeaderScreen
import com.telrofen.welcome_sdk.views.button.ButtonVariant
import com.telrofen.welcome_sdk.views.button.StyledButton

/**
 * The uri is used only by PdfPreview. The positional true and showBack are passed unchanged to
 * HeaderScreen, which decides what they control.
 */
@Composable
fun ReviewDigitalIdScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: () -> Unit,
    uri: Uri,
    showBack: Boolean
) {
    HeaderScreen(
        Modifier.background(IncodeTheme.colorScheme.surfaceNeutralLight),
        stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onBack,
        true,
        showBack
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_digital_id_review_title),
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.headlineSmall,
            )
            Text(
                text = stringResource(R.string.onboard_sdk_digital_id_review_subtitle),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(40.dp))
            // wrapContentHeight lets this column take the preview's own height, a fixed 162dp
            // image plus its label. fillMaxWidth with centered alignment keeps the preview in the
            // horizontal middle.
            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PdfPreview(uri)
            }
            // Inside the outer Column this takes all leftover height, which pushes the buttons to
            // the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The weighted spacer above can shrink to zero height when space is short. This
                // fixed 38dp keeps a minimum gap between the preview and the buttons.
                Spacer(modifier = Modifier.height(38.dp))

                StyledButton(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    text = stringResource(R.string.onboard_sdk_btn_continue),
                    onClick = remember(onEvent) {
                        {
                            onEvent(InitIdCaptureUiEvent.ContinueFromDigitalIdReview)
                        }
                    },
                )
                StyledButton(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    text = stringResource(R.string.onboard_sdk_digital_id_review_replace_file),
                    onClick = remember(onEvent) {
                        {
                            onEvent(InitIdCaptureUiEvent.ReplaceFileFromDigitalIdReview)
                        }
                    },
                    variant = ButtonVariant.Secondary
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewReviewDigitalIdScreen() {
    // The preview uses no-op callbacks and Uri.EMPTY, so PdfPreview's effect still runs, here with
    // an empty uri.
    ReviewDigitalIdScreen(
        onEvent = {},
        onBack = {},
        uri = Uri.EMPTY,
        true
    )
}

/**
 * Its own state fills asynchronously, so the first frames show the placeholder and the failure
 * text until the effect assigns values.
 */
@Composable
fun PdfPreview(uri: Uri) {
    val context = LocalContext.current

    // These use remember with no key, so the values survive uri changes but reset to null when
    // PdfPreview leaves composition and enters it again.
    var label by remember { mutableStateOf<String?>(null) }
    var pdfBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on uri, so a new file restarts the effect. Until it assigns new values, the label and
    // bitmap of the previous file stay on screen. The label is set before rendering, so the name
    // shows even when rendering yields no bitmap.
    LaunchedEffect(uri) {
        // This can be null, which leads to an empty label beside a rendered bitmap or to the
        // failure text beside the placeholder.
        label = FileUtils.getDisplayName(context, uri)
        pdfBitmap = renderPdfPageToBitmap(context, uri)
    }

    // pdfBitmap is null both before rendering finishes and when rendering returns null. Both cases
    // show the placeholder drawable.
    if (pdfBitmap != null) {
        // pdfBitmap is a delegated var, so Kotlin cannot smart-cast it after the null check, and
        // the value is read again here with !!.
        Image(
            bitmap = pdfBitmap!!.asImageBitmap(),
            contentDescription = "PDF Preview",
            modifier = Modifier
                .size(114.dp, 162.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(1.dp, IncodeTheme.colorScheme.borderPrimary, RoundedCornerShape(5.dp))
                .background(Color.White, RectangleShape),
            contentScale = ContentScale.Crop
        )

        // orEmpty turns a null display name into an empty string, so a rendered preview never
        // shows the failure text.
        Text(text = label.orEmpty(), modifier = Modifier.padding(top = 16.dp), textAlign = TextAlign.Center, style = IncodeTheme.typography.bodyLarge)
    } else {
        // The placeholder uses Fit so that the whole drawable stays visible. Its null
        // contentDescription marks it as decorative for accessibility.
        Image(
            modifier = Modifier
                .size(114.dp, 162.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(1.dp, IncodeTheme.colorScheme.borderPrimary, RoundedCornerShape(5.dp))
                .background(Color.White, RectangleShape),
            painter = painterResource(R.drawable.onboard_sdk_id_capture_pdf_upload),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )

        // label is null until the effect assigns it, or if getDisplayName returns null. In those
        // cases the fixed failure text is shown.
        Text(text = label ?: "Failed to render PDF preview", modifier = Modifier.padding(top = 16.dp), textAlign = TextAlign.Center, style = IncodeTheme.typography.bodyLarge)
    }

}
