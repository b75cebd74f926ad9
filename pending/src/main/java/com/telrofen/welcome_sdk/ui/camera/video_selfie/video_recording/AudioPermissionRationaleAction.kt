/*
 * Binds one VideoRecordingFragment's showAudioPermissionRationale to a no-argument function
 * object; the FunctionReferenceImpl base keeps that fragment as receiver, and invoke casts it back
 * to make the call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AudioPermissionRationaleAction(fragment: VideoRecordingFragment) : () -> Unit, FunctionReferenceImpl(
        0,
        fragment,
        VideoRecordingFragment::class.java,
        "showAudioPermissionRationale",
        "showAudioPermissionRationale()V",
        0
    ) {
    override fun invoke() {
        (receiver as VideoRecordingFragment).showAudioPermissionRationale()
    }
}
