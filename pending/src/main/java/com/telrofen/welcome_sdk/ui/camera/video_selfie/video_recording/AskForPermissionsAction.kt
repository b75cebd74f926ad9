/*
 * Wraps VideoRecordingFragment.askForPermissions as a no-argument function bound to one fragment,
 * so it fits wherever a () -> Unit callback is expected.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AskForPermissionsAction(fragment: VideoRecordingFragment) : () -> Unit, FunctionReferenceImpl(
        0,
        fragment,
        VideoRecordingFragment::class.java,
        "askForPermissions",
        "askForPermissions()V",
        0
    ) {
    override fun invoke() {
        (receiver as VideoRecordingFragment).askForPermissions()
    }
}
