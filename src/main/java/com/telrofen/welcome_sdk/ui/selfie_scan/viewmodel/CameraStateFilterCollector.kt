/*
 * Forwards each camera state downstream except NotInitialized, which is dropped and not replaced
 * by any other emission.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

internal class CameraStateFilterCollector(
    private val downstream: FlowCollector<IncodeCameraState>,
) : FlowCollector<IncodeCameraState> {
    override suspend fun emit(value: IncodeCameraState) {
        if (value !is IncodeCameraState.NotInitialized) downstream.emit(value)
    }
}
