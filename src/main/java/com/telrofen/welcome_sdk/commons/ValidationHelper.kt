package com.telrofen.welcome_sdk.commons

import kotlinx.coroutines.flow.Flow

/**
 * The screen-recording permission as the validation screen's host asks for it. IdCaptureModuleKt
 * takes it as a creation parameter of IdCaptureViewModel (the headless NonUiIdScanController
 * passes none); CaptureStartupCoroutine starts it with whether the stream carries audio and waits
 * on the states for the first one that is a recording request (anything but NOT_REQUESTED).
 */
interface ValidationHelper {

    enum class ScreenRecordingState {
        /** No screen recording was asked for yet. */
        NOT_REQUESTED,

        /** Recording is running, or not needed: the capture goes on. */
        CONTINUE,

        /** Recording is mandatory and the user refused the permission. */
        RECORDING_MANDATORY_PERMISSION_DENIED,
    }

    fun initialize(isStreamAudioEnabled: Boolean): Flow<ScreenRecordingState>
}
