package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Descriptor
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.views.button.Button

/**
 * The ID capture on its screen (IdCaptureActivity): the camera's preview with the document's
 * guideline, the side being taken, the suggestion box, the close and help buttons and, once the
 * capture is by hand (the help dialog's manual button, or the auto capture's timeout), the shutter.
 * A taken photo is uploaded at once; an uploaded front is followed by the back (the view model
 * turns to it), a refused one offers a new try while attempts are left. The capture ends with
 * [onFinished]: no error once the last side is uploaded, else the error that ends it.
 */
@Composable
internal fun IdCaptureScreen(
    viewModel: IdCaptureViewModel,
    cameraPreview: PreviewView,
    onClose: (() -> Unit)?,
    onFinished: (IncodeException?) -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(Unit) { viewModel.start(lifecycle) }
    val state by viewModel.state.collectAsState()
    var showHelp by remember { mutableStateOf(false) }

    LaunchedEffect(state.descriptor, state.captureFrameSpec.documentType) {
        when (state.descriptor) {
            Descriptor.TakingPhotoFlash, Descriptor.TakingPhotoManuallyCompleted -> viewModel.startUpload()
            // The next side is taken as a new scan: the preview shows again and analysis goes on.
            Descriptor.ChangeDocumentType -> viewModel.onEvent(IdCaptureUiEvent.RetakeScanClicked)
            Descriptor.SuccessfullyProcessedContinue -> onFinished(null)
            Descriptor.ErrorThereWasAProblem, Descriptor.ErrorUnacceptableId ->
                state.infoModel?.takeIf { it.isTerminalError }?.let { onFinished(it.incodeException) }
            else -> Unit
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(factory = { cameraPreview }, modifier = Modifier.fillMaxSize())
        Canvas(Modifier.fillMaxSize()) {
            val guideline = CaptureGuidelineSpecs.deriveCaptureGuidelineSize(state.captureFrameSpec, size)
            drawRoundRect(
                color = Color.White,
                topLeft = Offset(guideline.left, guideline.top),
                size = Size(guideline.width, guideline.height),
                cornerRadius = CornerRadius(16.dp.toPx()),
                style = Stroke(width = 3.dp.toPx()),
            )
        }
        Column(
            Modifier.fillMaxWidth().statusBarsPadding().padding(top = 64.dp, start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (state.captureFrameSpec.documentType) {
                DocumentType.BACK_ID -> `ComposableSingletons$IdCaptureScreenKt`.lambda_6()
                DocumentType.PASSPORT -> `ComposableSingletons$IdCaptureScreenKt`.lambda_7()
                else -> `ComposableSingletons$IdCaptureScreenKt`.lambda_5()
            }
            AnimatedContent(
                targetState = SuggestionBoxModel.from(state),
                label = "suggestion",
                content = `ComposableSingletons$IdCaptureScreenKt`.lambda_1,
            )
        }
        Column(
            Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val info = state.infoModel
            when {
                state.descriptor == Descriptor.Loading || state.descriptor == Descriptor.PreInit ->
                    `ComposableSingletons$IdCaptureScreenKt`.lambda_2()
                state.descriptor == Descriptor.AnalyzingDocument -> `ComposableSingletons$IdCaptureScreenKt`.lambda_3()
                state.descriptor == Descriptor.SuccessfullyProcessedContinue ->
                    `ComposableSingletons$IdCaptureScreenKt`.lambda_9()
                info != null && !info.isTerminalError -> {
                    `ComposableSingletons$IdCaptureScreenKt`.lambda_8()
                    Button(
                        onClick = { viewModel.onEvent(IdCaptureUiEvent.RetakeScanClicked) },
                        text = stringResource(R.string.onboard_sdk_try_again),
                    )
                }
                viewModel.isManualCapture() && state.descriptor != Descriptor.TakingPhotoManuallyCompleted ->
                    IconButton(
                        onClick = { viewModel.onEvent(IdCaptureUiEvent.ManualCaptureClicked) },
                        modifier = Modifier.size(72.dp).background(Color.White, CircleShape),
                        content = `ComposableSingletons$IdCaptureScreenKt`.lambda_4,
                    )
            }
        }
        onClose?.let { IncodeCloseButton(onClick = it) }
        IncodeHelpButton(onClick = { showHelp = true })
        if (showHelp) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
                IdCaptureHelpDialog(
                    onDialogClosed = { showHelp = false },
                    onDialogButtonPressed = { showHelp = false },
                    onManualIdCaptureClick = {
                        showHelp = false
                        viewModel.switchToManualCapture()
                    },
                    showManualIdCaptureButton = !viewModel.isManualCapture(),
                )
            }
        }
    }
}

// The bodies of the screen's shared lambdas (`ComposableSingletons$IdCaptureScreenKt`), named
// there by number.

/** lambda_4: the shutter's icon. */
internal object `ComposableSingletons$IdCaptureScreenKt$1` {
    val INSTANCE: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_selfie_btn_shutter_icon),
            contentDescription = stringResource(R.string.onboard_sdk_id_capture_take_photo),
        )
    }
}

/** lambda_5: the title while the front of an ID is taken. */
internal object `ComposableSingletons$IdCaptureScreenKt$2` {
    val INSTANCE: @Composable () -> Unit = { CaptureTitle(R.string.onboard_sdk_id_capture_front_title) }
}

/**
 * The body of lambda_1 (`ComposableSingletons$IdCaptureScreenKt$3`, a Java class: a Kotlin composable
 * lambda would itself be wrapped as a no-argument composable lambda, which the table's lambda then
 * could not call with the model): the suggestion box's text of a model, none when it has no hint.
 */
@Composable
internal fun SuggestionBox(model: SuggestionBoxModel) {
    model.text?.let {
        Text(
            text = stringResource(it),
            modifier = Modifier.padding(top = 16.dp).background(Color.White, CircleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.body,
        )
    }
}

/** lambda_3: the upload's progress. */
internal object `ComposableSingletons$IdCaptureScreenKt$4` {
    val INSTANCE: @Composable () -> Unit = {
        CircularProgressIndicator(color = Color.White)
        CaptureTitle(R.string.onboard_sdk_id_capture_analyzing)
    }
}

/** lambda_2: the camera starting. */
internal object `ComposableSingletons$IdCaptureScreenKt$5` {
    val INSTANCE: @Composable () -> Unit = { CircularProgressIndicator(color = Color.White) }
}

/** lambda_9: the capture done. */
internal object `ComposableSingletons$IdCaptureScreenKt$7` {
    val INSTANCE: @Composable () -> Unit = { CaptureTitle(R.string.onboard_sdk_id_capture_successfully_processed) }
}

/** lambda_6: the title while the back of an ID is taken. */
internal object `ComposableSingletons$IdCaptureScreenKt$8` {
    val INSTANCE: @Composable () -> Unit = { CaptureTitle(R.string.onboard_sdk_id_capture_back_title) }
}

/** lambda_7: the title while a passport's photo page is taken. */
internal object `ComposableSingletons$IdCaptureScreenKt$9` {
    val INSTANCE: @Composable () -> Unit = { CaptureTitle(R.string.onboard_sdk_id_capture_passport_title) }
}

/** lambda_8: the mark of a refused photo. */
internal object `ComposableSingletons$IdCaptureScreenKt$10` {
    val INSTANCE: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.onboard_sdk_id_capture_fail_neutral), contentDescription = null)
    }
}

@Composable
private fun CaptureTitle(text: Int) {
    Text(
        text = stringResource(text),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = IncodeTheme.typography.title,
    )
}
