/*
 * Runs the one-time startup of ID capture on an initialized camera. It first secures audio
 * permission if streaming or recording needs it, then waits for the screen-recording decision. If
 * the stream is initialized, it wires a video capturer into the stream and the frame analyzer
 * before showing the capture UI. Each step suspends on a flow's first value, so the steps run
 * strictly in order.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.Manifest
import com.telrofen.camera.IncodeCameraState
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.ScanSettings
import com.telrofen.welcome_sdk.commons.ValidationHelper
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class CaptureStartupCoroutine internal constructor(
    private val viewModel: IdCaptureViewModel,
    private val cameraState: IncodeCameraState.Initialized
) {
    suspend fun runSetup(scope: CoroutineScope): Unit = with(viewModel) {
        if (shouldEnableAudioWhileStreamingOrRecording()) {
            // A missing handler counts as not granted.
            val granted = audioPermissionHandler?.isGranted() ?: false
            if (!granted) {
                audioPermissionHandler?.requestPermission()

                val state = audioPermissionHandler?.state
                val permissionFlow = state?.let { AudioPermissionFlow(it) }

                // Suspends until the permission flow emits once; with no handler the result is
                // null and setup goes on.
                val audioResult = permissionFlow?.first()
                // A denial stops setup only when recording is mandatory.
                if (audioResult == AudioPermissionState.DENIED && idCaptureRepository.isRecordingMandatory()) {
                    handleError(
                        IncodeException.PermissionNotGranted(
                            "Record audio permission is required for streaming/recording feature",
                            Manifest.permission.RECORD_AUDIO
                        )
                    )
                    return@with
                }
            }
        }

        // Waits for the first state other than NOT_REQUESTED, and falls back to CONTINUE without
        // an initializer; Flow.first throws if the flow ends with no match.
        val screenState = screenRecordingInitializer?.initialize(idScan.isStreamAudioEnabled())
            ?.first(RecordingRequestCheck::runCheck)
            ?: ValidationHelper.ScreenRecordingState.CONTINUE

        if (screenState == ValidationHelper.ScreenRecordingState.RECORDING_MANDATORY_PERMISSION_DENIED) {
            handleError(
                IncodeException.PermissionNotGranted(
                    "Permission is required for screen recording feature.",
                    "SCREEN_CAPTURE"
                )
            )
        } else {
            // Suspends on the IO dispatcher until the binder reports a stream state.
            val finalStreamState = withContext(dispatcherIo) {

                OpenTokStateCollector(viewModel).runInScope(this)
            }

            // Only an initialized stream gets a capturer, which is attached to the stream and also
            // wrapped as the frame analyzer's callback.
            if (finalStreamState != ScanSettings.StreamState.NOT_INITIALIZED) {
                CameraXVideoCapturer(cameraState, incodeCamera.config.getAnalyzerFormat()).apply {
                    openTokBinder.attachCapturer(this, idScan.isStreamAudioEnabled())
                    frameAnalyzerWrapper.setOnFrameCallback(CameraFrameForwarder(this))
                }
            }
        }

        // Also reached after the screen-recording error, since only the audio denial returns
        // early; with TalkBack on, the pre-init state is held for 2000 ms after the announcement.
        if (talkBackUtil.isTalkBackEnabled()) {
            updateUiState(PreInitStateMapper)
            talkBackUtil.announce(AppResources.string.onboard_sdk_validation_voice_over_back_camera_started)
            delay(2000L)
        }

        updateUiState(CaptureFrameSpecStateMapper(this))
        startOrRestartAutoCaptureExpirationTimer()
        sendAnalyticsEventForFirstClassification()
    }
}
