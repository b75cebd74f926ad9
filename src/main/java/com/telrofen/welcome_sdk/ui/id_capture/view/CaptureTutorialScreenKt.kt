/*
 * Shows the step before ID capture: a header wrapper with an optional back action, then one of two
 * layouts chosen from idType. Digital IDs get a static image and an upload button. Every other
 * type gets a looping Lottie animation, a hint and a scan button. Both buttons send
 * InitIdCaptureUiEvent.ContinueFromTutorial through the same onEvent callback, so the caller's
 * handler, not this screen, moves the flow on.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.HeaderScreen
import com.telrofen.welcome_sdk.views.button.Button
import app.compose.util.getStringRes

/**
 * onBack gets onBackPressed only while isLeftButtonEnabled is true; otherwise takeIf yields null,
 * so even a non-null callback is withheld from HeaderScreen.
 */
@Composable
fun CaptureTutorialScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBackPressed: (() -> Unit)?,
    idType: IdType,
    isLeftButtonEnabled: Boolean,
) {
    // views.HeaderScreen's header has one button, the close button (its own content description):
    // the back button's voice-over has no place there.
    HeaderScreen(
        onBack = onBackPressed.takeIf { isLeftButtonEnabled },
        showHeader = true
    ) {
        // Both content functions are ColumnScope extensions called inside this Column, which is
        // what lets their Modifier.weight calls split its leftover height.
        Column(
            modifier = Modifier.fillMaxSize(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only DIGITAL_ID takes the upload layout; every other IdType value goes to the
            // standard layout, which makes its own ID-or-other choice.
            if (idType == IdType.DIGITAL_ID) {
                CaptureDigitalIdTutorialContent(onEvent)
            } else {
                CaptureStandardTutorialContent(onEvent, idType)
            }
        }
    }
}

@Composable
private fun ColumnScope.CaptureDigitalIdTutorialContent(onEvent: (InitIdCaptureUiEvent) -> Unit) {
    // The three spacers here, before the image box and after it have equal weights and share the
    // leftover height evenly; the image box is unweighted and takes its wrapped height plus 120dp
    // of vertical padding.
    Spacer(modifier = Modifier.weight(1f))

    Text(
        text = getStringRes(R.string.onboard_sdk_id_capture_intro_title_digital_id),
        textAlign = TextAlign.Center,
        style = IncodeTheme.typography.title
    )

    Text(
        text = getStringRes(R.string.onboard_sdk_id_capture_intro_subtitle_digital_id),
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
        textAlign = TextAlign.Center,
        style = IncodeTheme.typography.body
    )

    Spacer(modifier = Modifier.weight(1f))

    Box(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(1f)
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // the title and subtitle carry the meaning.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_id_capture_tutorial_digital_id),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 60.dp, bottom = 60.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }

    Spacer(modifier = Modifier.weight(1f))

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(38.dp))

        // mergeDescendants = true folds the button's inner semantics into one node;
        // UploadSemanticsBlock adds no properties of its own.
        Button(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics(mergeDescendants = true, properties = UploadSemanticsBlock),
            onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
            text = getStringRes(R.string.onboard_sdk_id_capture_upload_pdf)
        )
    }
}

@Composable
private fun ColumnScope.CaptureStandardTutorialContent(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    idType: IdType
) {
    // The weights are 0.7, 1 (spacer), 1 (animation box) and 1 (spacer), 3.7 in all. With 370dp
    // left over, the top spacer gets 70dp and the other three 100dp each.
    Spacer(modifier = Modifier.weight(0.7f))

    Text(
        text = getStringRes(
            when (idType) {
                // Only IdType.ID gets the ID title; any other value reaching this function uses
                // the passport title, and the subtitle and animation below follow the same split.
                IdType.ID -> R.string.onboard_sdk_id_capture_tutorial_title
                else -> R.string.onboard_sdk_id_capture_intro_title_passport
            }
        ),
        textAlign = TextAlign.Center,
        style = IncodeTheme.typography.title
    )

    Text(
        text = getStringRes(
            when (idType) {
                IdType.ID -> R.string.onboard_sdk_id_capture_tutorial_subtitle
                else -> R.string.onboard_sdk_id_capture_intro_subtitle_passport
            }
        ),
        modifier = Modifier.padding(top = 4.dp),
        textAlign = TextAlign.Center,
        style = IncodeTheme.typography.body
    )

    Spacer(modifier = Modifier.weight(1f))

    // The box takes a weighted share of height rather than wrapping, so ContentScale.Fit shrinks
    // the animation into whatever space remains on short screens.
    Box(
        Modifier
            .fillMaxWidth(1f)
            .weight(1f)
            .padding(1.dp)
    ) {
        // The composition loads asynchronously, and composition.value stays null until the raw
        // resource is parsed.
        val composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                when (idType) {
                    IdType.ID -> R.raw.onboard_sdk_id_capture_tutorial_id
                    else -> R.raw.onboard_sdk_id_capture_tutorial_passport
                }
            )
        )
        // Int.MAX_VALUE iterations keep the animation looping for as long as the screen stays
        // composed.
        val progress = animateLottieCompositionAsState(composition.value, iterations = Int.MAX_VALUE)

        // progress is passed as a lambda so its state is read when the animation draws, not while
        // this function composes.
        LottieAnimation(
            composition = composition.value,
            progress = { progress.value },
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentSize()
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }

    Spacer(modifier = Modifier.weight(1f))

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = getStringRes(R.string.onboard_sdk_id_capture_tutorial_hint),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.body
        )

        // The semantics are merged as on the upload button, with LetsScanSemanticsBlock adding no
        // properties; the click sends the same ContinueFromTutorial event.
        Button(
            modifier = Modifier
                .padding(top = 38.dp, bottom = 16.dp)
                .semantics(mergeDescendants = true, properties = LetsScanSemanticsBlock),
            onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
            text = getStringRes(R.string.onboard_sdk_id_capture_lets_scan)
        )
    }
}

/**
 * Renders the standard ID layout with back enabled and no-op callbacks; the H650 and H500 variants
 * below pass the same values apart from their own no-op objects.
 */
@Composable
private fun PreviewCaptureIntroScreen() {
    CaptureTutorialScreen(
        onEvent = StandardPreviewEventNoOp,
        onBackPressed = StandardPreviewNoOpAction,
        isLeftButtonEnabled = true,
        idType = IdType.ID
    )
}

@Composable
private fun PreviewCaptureIntroScreenH650() {
    CaptureTutorialScreen(
        onEvent = H650PreviewEventNoOp,
        onBackPressed = H650PreviewNoOpAction,
        isLeftButtonEnabled = true,
        idType = IdType.ID
    )
}

@Composable
private fun PreviewCaptureIntroScreenH500() {
    CaptureTutorialScreen(
        onEvent = H500PreviewEventNoOp,
        onBackPressed = H500PreviewNoOpAction,
        isLeftButtonEnabled = true,
        idType = IdType.ID
    )
}

@Composable
private fun PreviewCaptureIntroScreenDigitalId() {
    // This is the only preview that sets idType to DIGITAL_ID, so it alone renders the upload
    // layout.
    CaptureTutorialScreen(
        onEvent = DigitalIdPreviewEventNoOp,
        onBackPressed = DigitalIdNoOpAction,
        isLeftButtonEnabled = true,
        idType = IdType.DIGITAL_ID
    )
}
