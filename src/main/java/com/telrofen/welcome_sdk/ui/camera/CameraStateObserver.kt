/*
 * Waits for the camera to leave NotInitialized, then acts once on the first state it sees. If that
 * state is Initialized, it runs the activity's ready sequence. If it is Error, it closes the
 * activity with the exception. States that arrive later are not observed.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.AnalysisResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class CameraStateObserver(
    private val camera: IncodeCamera<AnalysisResult>,
    private val activity: CameraXActivity
) {
    /**
     * Suspends until the first state other than NotInitialized arrives; first() stops collecting
     * as soon as that value is taken.
     */
    suspend fun collectCameraState(coroutineScope: CoroutineScope) {
        // Waits for the first camera state past NotInitialized
        when (val state = CameraReadyFlow(camera.cameraState).first()) {
            is IncodeCameraState.Initialized -> {
                // If the preview use case binding returns false, nothing more runs and the
                // activity is left as it is.
                if (activity.awaitPreviewUseCaseBinding()) {
                    // The three activity calls run on the main thread in a fixed order: setup
                    // after readiness, then showing the views with the preview, then the
                    // source-created callback.
                    withContext(Dispatchers.Main) {
                        activity.proceedAfterCameraAndUseCasesBeingReady(camera)
                        activity.showsViewsAfterCameraIsReady(camera.previewView)
                        activity.onCameraSourceCreated()
                    }
                }
            }
            is IncodeCameraState.Error -> activity.closeAndReportError(state.exception)
            else -> {}
        }
    }
}
