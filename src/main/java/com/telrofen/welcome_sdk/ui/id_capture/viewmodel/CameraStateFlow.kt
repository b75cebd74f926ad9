/*
 * Wraps a camera state flow so that each collection skips NotInitialized states, by collecting the
 * source through a new CameraStateFilterCollector bound to the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraStateFlow(
  private val flow: Flow<IncodeCameraState>
) : Flow<IncodeCameraState> {

  override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
    flow.collect(CameraStateFilterCollector(downstream = collector))
  }
}
