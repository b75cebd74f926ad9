/*
 * A flow of camera states without NotInitialized values. Each collect wraps the given collector in
 * a CameraStateCollector and collects the source through it, so every collection is filtered on
 * its own.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraStateFlow(
    private val source: Flow<IncodeCameraState>
) : Flow<IncodeCameraState> {
    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        val cameraStateCollector = CameraStateCollector(collector)
        source.collect(cameraStateCollector)
    }
}
