/*
 * Builds the selfie scan screen in Compose. SelfieScanScreen collects the view model's state,
 * starts the view model once, and keeps the window at full brightness while the screen is shown.
 * SelfieScanScreenContent then picks one branch per state: an error screen when an error model is
 * present, or else the capture layout. The capture layout stacks the camera preview, the masking
 * frame, the silhouette, the outlines and a closing overlay in one Box. Camera geometry comes from
 * CameraPreviewParams in pixels and is converted to dp where it is laid out.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.common.pxToDp
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieGuidelineSpecs
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.SelfieScanViewModel
import com.telrofen.welcome_sdk.views.HeaderScreen

/**
 * Entry point that wires the view model to the stateless content. onRetry is not passed, so it
 * stays null and HeaderScreen gets no back action from here.
 */
@Suppress("LongMethod")
@Composable
internal fun SelfieScanScreen(
    viewModel: SelfieScanViewModel,
    cameraPreviewParams: CameraPreviewParams,
    cameraPreview: View,
    isDismissible: Boolean,
) {
    // Lifecycle-aware collection stops gathering new states while the lifecycle is below STARTED,
    // and resumes after.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // The Unit key makes start run once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.start(lifecycle) }

    // Tied to this composable, so brightness is raised while the screen is shown and restored when
    // it leaves.
    SetMaximumBrightness()

    SelfieScanScreenContent(
        state = state,
        cameraPreview = cameraPreview,
        onCapture = viewModel::triggerManualCapture,
        onDismiss = viewModel::proceedOnError,
        isDismissible = isDismissible,
        cameraPreviewParams = cameraPreviewParams,
    )
}

/**
 * Stateless content; its defaults let SequencePreview render it with only a state.
 */
@Composable
private fun SelfieScanScreenContent(
    state: SelfieScanUiState = SelfieScanUiState.Default(),
    cameraPreview: View = placeholderView(),
    onCapture: () -> Unit = {},
    onRetry: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    isDismissible: Boolean = true,
    cameraPreviewParams: CameraPreviewParams =
        SelfieGuidelineSpecs.generateCameraPreviewParams(LocalContext.current.resources),
) {
    // Copying to a local allows the smart cast to non-null in the error branch.
    val errorModel = state.errorModel
    if (errorModel != null) {
        SelfieScanError(errorModel, onRetry, onDismiss, isDismissible)
    } else {
        SelfieCapturingAndProcessing(
            cameraPreview,
            state,
            cameraPreviewParams,
            onCapture,
            onRetry,
            isDismissible,
        )
    }
}

/**
 * Gives the preview default a View; it draws nothing of its own.
 */
@Composable
private fun placeholderView(): View = View(LocalContext.current)

@Composable
private fun SelfieScanError(
    errorModel: SelfieScanUiState.ErrorModel,
    onRetry: (() -> Unit)?,
    onDismiss: () -> Unit,
    isDismissible: Boolean,
) {
    // The footer is shown only when the flow can be dismissed.
    HeaderScreen(
        onBack = onRetry,
        showHeader = true,
        showFooter = isDismissible,
    ) {
        // SelfieErrorBoxContent returns a content lambda, which is invoked here with the header's
        // content receiver.
        SelfieErrorBoxContent(errorModel, onDismiss)(this)
    }
}

@Composable
private fun SelfieCapturingAndProcessing(
    cameraPreview: View,
    state: SelfieScanUiState,
    cameraPreviewParams: CameraPreviewParams,
    onCapture: () -> Unit,
    onRetry: (() -> Unit)?,
    isDismissible: Boolean,
) {
    HeaderScreen(
        modifier = Modifier,
        onBack = onRetry,
        showHeader = true,
        showFooter = isDismissible,
    ) {
        // Children are drawn in order, so later ones sit on top: camera layers first, then
        // feedback, the button and the debug output.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            CameraCaptureFrameAndOverlay(state, cameraPreview, cameraPreviewParams)

            // Feedback text appears only while the state carries a message resource.
            state.realtimeFeedback?.let { feedback ->
                FaceDetectionFeedback(cameraPreviewParams, stringResource(feedback.resId))
            }

            if (state.isManualCapture) {
                ManualCaptureButton(onCapture)
            }

            @Suppress("MagicNumber")
            state.debugMessage?.let { message ->
                Text(
                    text = message,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 64.dp),
                    color = IncodeTheme.colorScheme.textBodyPrimary,
                )
            }

            // Drawn last and at full size, so a debug bitmap covers all the layers below it.
            state.debugImage?.let { debugImage ->
                Image(
                    painter = BitmapPainter(debugImage.asImageBitmap()),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Draws the camera layers in stacking order. The preview and silhouette are shown only with
 * showCameraPreview, and CameraOverlay is always composed last so it can cover the rest.
 */
@Composable
private fun CameraCaptureFrameAndOverlay(
    state: SelfieScanUiState,
    cameraPreview: View,
    cameraPreviewParams: CameraPreviewParams,
) {
    if (state.showCameraPreview) {
        // The factory returns the same externally owned View instead of creating one, and
        // clipToBounds keeps the preview inside its square.
        AndroidView(
            factory = { cameraPreview },
            modifier = Modifier
                .offset(cameraPreviewParams.xPosition.pxToDp(), cameraPreviewParams.yPosition.pxToDp())
                .size(cameraPreviewParams.size.pxToDp())
                .clipToBounds(),
        )

        // The frame's opening uses the preview's radius and center, so the cut-out lines up with
        // the preview square.
        CameraCaptureFrame(
            roundness = cameraPreviewParams.radius,
            center = cameraPreviewParams.center,
        )
        // The silhouette width is the diameter, twice the radius, placed at the preview's
        // top-left.
        CaptureSilhouetteView(
            (cameraPreviewParams.radius * 2).pxToDp(),
            cameraPreviewParams.xPosition.pxToDp(),
            cameraPreviewParams.yPosition.pxToDp(),
            state.showSilhouetteDarkOverlay,
        )
    }
    if (state.showCaptureOutline) {
        CaptureOutlineView(
            cameraPreviewParams.outlineYOffset,
            cameraPreviewParams.outlineXOffset,
            cameraPreviewParams.outlineSize,
            state.showSuccess,
        )
    }
    // Get-ready and processing reuse the same spinning outline with different drawables; both can
    // draw at once if both flags are set.
    if (state.showGetReady) {
        ProcessingCircleOutlineAnimation(
            cameraPreviewParams.outlineYOffset,
            cameraPreviewParams.outlineXOffset,
            cameraPreviewParams.outlineSize,
            R.drawable.onboard_sdk_get_ready_borders,
        )
    }
    if (state.showProcessing) {
        ProcessingCircleOutlineAnimation(
            cameraPreviewParams.outlineYOffset,
            cameraPreviewParams.outlineXOffset,
            cameraPreviewParams.outlineSize,
            R.drawable.onboard_sdk_capture_borders,
        )
    }
    // Covers the preview only during processing or success. The text shows the success message
    // when showSuccess is set, and otherwise the uploading message.
    CameraOverlay(
        cameraPreviewParams.size.pxToDp(),
        cameraPreviewParams.xPosition.pxToDp(),
        cameraPreviewParams.yPosition.pxToDp(),
        if (state.showSuccess) {
            R.string.onboard_sdk_enroll_success
        } else {
            R.string.onboard_sdk_selfie_uploading
        },
        dismissible = !state.showProcessing && !state.showSuccess,
    )
}

/**
 * Places the feedback text 40dp under the outline's bottom edge. For example, outlineYOffset 200px
 * plus outlineSize 600px gives a top padding of 800px in dp, plus 40dp.
 */
@Suppress("MagicNumber")
@Composable
private fun FaceDetectionFeedback(cameraPreviewParams: CameraPreviewParams, text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(top = (cameraPreviewParams.outlineYOffset + cameraPreviewParams.outlineSize).pxToDp() + 40.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        color = IncodeTheme.colorScheme.textBodyPrimary,
        textAlign = TextAlign.Center,
        style = IncodeTheme.typography.subtitle,
    )
}

/**
 * Paints backgroundColor across the whole box and clears a circle of radius roundness at center,
 * leaving the camera visible through it.
 */
@Composable
private fun CameraCaptureFrame(
    modifier: Modifier = Modifier,
    roundness: Float,
    center: Offset,
    backgroundColor: Color = IncodeTheme.colorScheme.surfaceNeutralLight,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .drawWithContent {
                // Content is drawn first so the mask layer lands over it.
                drawContent()
                // Covers the screen and leaves a round opening over the camera preview
                drawWithLayer {
                    drawRect(color = backgroundColor)
                    drawCircle(
                        color = Color.Transparent,
                        radius = roundness,
                        center = center,
                        blendMode = BlendMode.Clear,
                    )
                }
            },
    )
}

/**
 * A disc of the preview's size that closes over the preview. The animated hole in its middle hides
 * whatever lies inside it.
 */
@Suppress("MagicNumber")
@Composable
private fun CameraOverlay(size: Dp, x: Dp, y: Dp, resId: Int, dismissible: Boolean) {
    val density = LocalDensity.current
    // The full radius in pixels. It equals the drawn disc's radius because size() makes the box
    // square.
    val targetRadius = with(density) { (size / 2).toPx() }
    // dismissible is the transition target: true animates the hole radius to targetRadius, false
    // animates it to 0 over 200ms, linearly.
    val transition = updateTransition(targetState = dismissible, label = "circularReveal")
    val revealRadius by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 200, easing = LinearEasing) },
        label = "revealRadius",
    ) { revealed -> if (revealed) targetRadius else 0f }

    Box(
        modifier = Modifier
            .offset(x, y)
            .size(size)
            .drawWithContent {
                // this.size here is the draw area in pixels, not the Dp parameter shadowed by it.
                val center = this.size.center
                val currentRadius = revealRadius
                // The hole is a circle of the animated radius around the center. With targetRadius
                // 300px, half-way through the 200ms (100ms) it is 150px.
                val hole = Path().apply {
                    addOval(
                        Rect(
                            center.x - currentRadius,
                            center.y - currentRadius,
                            center.x + currentRadius,
                            center.y + currentRadius,
                        ),
                    )
                }
                // Everything outside the growing circle stays covered
                clipPath(hole, clipOp = ClipOp.Difference) {
                    // The grey disc and the text are drawn inside the Difference clip. At full
                    // radius the hole removes them entirely; at radius 0 they are fully visible.
                    drawCircle(
                        color = Color(0xFFE9E9EB),
                        radius = this.size.minDimension / 2f,
                        center = center,
                    )
                    this@drawWithContent.drawContent()
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(resId),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.title,
        )
    }
}

/**
 * Both silhouette images share one size and offset so the overlay lines up exactly with the base
 * image.
 */
@Suppress("MagicNumber")
@Composable
private fun CaptureSilhouetteView(dim: Dp, x: Dp, y: Dp, shouldShowOverlay: Boolean) {
    Image(
        painter = painterResource(R.drawable.onboard_sdk_selfie_silhouette_normal),
        contentDescription = null,
        Modifier
            .offset(x, y)
            .size(dim),
    )

    // The dark overlay fades in over 500ms and vanishes at once when hidden, because its exit is
    // ExitTransition.None.
    AnimatedVisibility(
        visible = shouldShowOverlay,
        enter = fadeIn(animationSpec = tween(500)),
        exit = ExitTransition.None,
    ) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_selfie_silhouette_overlay_normal),
            contentDescription = null,
            Modifier
                .offset(x, y)
                .size(dim),
        )
    }
}

/**
 * Arguments are pixel values converted here. success swaps the default outline for the success
 * border.
 */
@Composable
private fun CaptureOutlineView(y: Float, x: Float, size: Float, success: Boolean = false) {
    Image(
        painter = painterResource(
            if (success) {
                R.drawable.onboard_sdk_success_borders
            } else {
                R.drawable.onboard_sdk_selfie_scan_camera_outline_default
            },
        ),
        contentDescription = null,
        Modifier
            .offset(x.pxToDp(), y.pxToDp())
            .size(size.pxToDp()),
    )
}

/**
 * Spins a drawable endlessly over the outline area. One turn takes 1500 * 3 / 2 = 2250ms at
 * constant speed.
 */
@Suppress("MagicNumber")
@Composable
private fun ProcessingCircleOutlineAnimation(y: Float, x: Float, size: Float, drawable: Int) {
    val infiniteTransition = rememberInfiniteTransition(label = "spin")
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500 * 3 / 2, easing = LinearEasing),
        ),
        label = "RotationAnim",
    )
    // Rotation is applied after offset and size, so the image turns about its own center.
    Image(
        painter = painterResource(drawable),
        contentDescription = null,
        Modifier
            .offset(x.pxToDp(), y.pxToDp())
            .size(size.pxToDp())
            .rotate(rotation),
    )
}

/**
 * Pinned to the bottom center of the parent Box, 60dp up, with the instructions above a 64dp round
 * shutter button.
 */
@Suppress("MagicNumber")
@Composable
private fun BoxScope.ManualCaptureButton(onCapture: () -> Unit) {
    AnimatedVisibility(
        visible = true,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 60.dp),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.onboard_sdk_face_scan_manual_capture_instructions),
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Clipping before background and clickable makes both the fill and the touch ripple
            // circular.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(IncodeTheme.colorPalette.brand50)
                    .clickable(onClick = onCapture),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.onboard_sdk_selfie_btn_shutter_icon),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Renders the content in the light theme with a no-op retry, so the back action is present.
 */
@Suppress("UnusedPrivateMember")
@Composable
private fun SequencePreview(state: SelfieScanUiState) {
    IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
        SelfieScanScreenContent(
            state = state,
            onRetry = {},
        )
    }
}

/**
 * Forces full window brightness while in composition and puts back the previous value on dispose.
 * If the context is not an Activity, nothing changes.
 */
@Composable
internal fun SetMaximumBrightness() {
    val context = LocalContext.current
    val activity = context as? Activity

    // The Unit key runs the setup once when this enters composition and the cleanup once when it
    // leaves.
    DisposableEffect(Unit) {
        val window = activity?.window
        // Read before the change so it can be restored; it is null only when there is no window.
        val originalBrightness: Float? = window?.attributes?.screenBrightness

        // The changed attributes are assigned back because editing the returned LayoutParams alone
        // does not apply them to the window.
        window?.attributes = window.attributes?.apply {
            @Suppress("MagicNumber")
            screenBrightness = 1f
        }

        onDispose {
            // Restores the saved brightness, falling back to BRIGHTNESS_OVERRIDE_NONE, which
            // leaves brightness to the system.
            window?.attributes = window.attributes?.apply {
                screenBrightness = originalBrightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }
}
