/*
 * Reports a denied microphone permission by passing a new MicrophonePermissionDeniedException to
 * the fragment's onError on every invocation.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException

internal class MicrophoneDeniedAction(private val fragment: VideoRecordingFragment) : () -> Unit {
    override fun invoke() {
        fragment.onError(MicrophonePermissionDeniedException())
    }
}
