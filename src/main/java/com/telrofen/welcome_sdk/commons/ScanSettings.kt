package com.telrofen.welcome_sdk.commons

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import kotlinx.coroutines.flow.Flow

/**
 * What a scan may use while it runs: the permissions the app holds (NonUiIdScanController asks
 * for the camera before it starts) and the video stream of the session, which the ID capture
 * waits on (CaptureStartupCoroutine) and feeds with the camera's frames once it is initialized.
 * WelcomeModuleKt builds it on the IncodeWelcome instance and its VideoStreamingManager.
 */
class ScanSettings(
    private val incodeWelcome: IncodeWelcome,
    private val videoManager: VideoStreamingManager,
) {

    /** The permissions a scan may need, with the manifest permission each stands for. */
    enum class ScanConfigProvider(val manifestPermission: String) {
        Camera(Manifest.permission.CAMERA),
    }

    /** The states of the session's video stream; NOT_INITIALIZED while no stream was set up. */
    enum class StreamState {
        NOT_INITIALIZED,
        INITIALIZED,
    }

    fun isPermissionGranted(permission: ScanConfigProvider): Boolean =
        ContextCompat.checkSelfPermission(incodeWelcome.getApplication(), permission.manifestPermission) ==
            PackageManager.PERMISSION_GRANTED

    fun streamStates(): Flow<StreamState> = videoManager.streamStates()

    /** Hands the camera's frames (and the microphone when [isAudioEnabled]) to the stream. */
    fun attachCapturer(capturer: CameraXVideoCapturer, isAudioEnabled: Boolean) {
        videoManager.attachCapturer(capturer, isAudioEnabled)
    }
}
