package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.binding.VideoRecordingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RecordingPermissionIntroCoroutine(
    private val binding: VideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
) {
    // Keeps the recording permission intro on screen for three seconds before moving on.
    suspend fun runSuspend(scope: CoroutineScope) {
        // If the coroutine is cancelled during the wait, delay throws and the proceed step never
        // runs.
        delay(3_000L)
        proceedAfterRecordingPermissionIntro(binding, fragment)
    }
}
