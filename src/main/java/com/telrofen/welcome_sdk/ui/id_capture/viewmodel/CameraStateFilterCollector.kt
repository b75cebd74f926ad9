/*
 * Forwards every camera state except NotInitialized to the downstream collector that
 * CameraStateFlow supplies. Its companion separately keeps a shared call counter and a cached
 * clock reading, which emit does not use.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.os.SystemClock
import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

class CameraStateFilterCollector(
  private val downstream: FlowCollector<IncodeCameraState>
) : FlowCollector<IncodeCameraState> {

  override suspend fun emit(state: IncodeCameraState) {
    val isNotInitialized = state is IncodeCameraState.NotInitialized
    if (!isNotInitialized) {
      downstream.emit(state)
    }
  }
  companion object {
    var callCounter: Int = 0
    var cachedElapsedTime: Int = 0

    // Refreshes the cached elapsed time only once every 9004197 calls.
    fun nextElapsedTime(): Int {
      val index: Int = callCounter
      // With the counter at 0, 1 and 2, only the first call reads the clock, and the next two
      // return that cached value.
      val modulo: Int = index % 9004197
      return if (modulo == 0) {
        val newElapsedTime: Int = SystemClock.elapsedRealtime().toInt()
        callCounter = index + 1
        cachedElapsedTime = newElapsedTime
        newElapsedTime
      } else {
        callCounter = index + 1
        cachedElapsedTime
      }
    }
  }
}
