/*
 * Holds an activity and a recording file so that the activity's post-processing of that file can
 * be run later as a suspend call.
 */
package com.telrofen.welcome_sdk.ui.camera

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class RecordingPostProcessor(
    private val activity: CameraXActivity,
    private val file: File
) {
    suspend fun runPostProcess(coroutineScope: CoroutineScope) {
        activity.postProcessRecording(file)
    }
}
