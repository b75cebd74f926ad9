package com.telrofen.welcome_sdk.ui.camera.videostreaming

import com.telrofen.welcome_sdk.commons.ScanSettings
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session's video stream (the OpenTok session of the video-streaming modules), held by
 * IncodeWelcome and bound in Koin through ScanSettings. Its state is NOT_INITIALIZED until a
 * stream session is set up; the ID capture attaches its camera capturer only to an initialized
 * stream. No video-streaming SDK is served to this build, so no session is ever set up here and
 * the state stays NOT_INITIALIZED.
 */
class VideoStreamingManager {

    private val streamState = MutableStateFlow(ScanSettings.StreamState.NOT_INITIALIZED)

    private var capturer: CameraXVideoCapturer? = null

    private var isAudioEnabled: Boolean = false

    fun streamStates(): Flow<ScanSettings.StreamState> = streamState

    /** Keeps the camera's capturer (and whether the microphone goes with it) for the stream. */
    fun attachCapturer(capturer: CameraXVideoCapturer, isAudioEnabled: Boolean) {
        this.capturer = capturer
        this.isAudioEnabled = isAudioEnabled
    }

    /**
     * Completes once no stream is open: at once when no stream session was set up (the state is
     * NOT_INITIALIZED), else an error, since a stream session cannot be closed in this build.
     */
    fun awaitAllStreamsSuccessfullyClosed(): Completable = Completable.defer {
        if (streamState.value == ScanSettings.StreamState.NOT_INITIALIZED) {
            Completable.complete()
        } else {
            Completable.error(IllegalStateException("A video stream is still open"))
        }
    }
}
