/*
 * Wraps a camera-state flow so each collection passes through CameraStateFilterCollector, and
 * NotInitialized never reaches the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraStateFlow(
    private val flow: Flow<IncodeCameraState>,
) : Flow<IncodeCameraState> {
    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        flow.collect(CameraStateFilterCollector(collector))
    }
}
