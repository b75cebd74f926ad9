/*
 * Wraps a downstream collector and silently drops NotInitialized camera states, passing every
 * other value on in order.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

internal class CameraStateCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is IncodeCameraState.NotInitialized) return
        downstream.emit(value)
    }
}
