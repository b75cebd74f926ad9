/*
 * Passes only GRANTED and DENIED audio permission states on to the wrapped downstream collector
 * and drops every other state. AudioPermissionFlow installs it around each collection of its
 * source flow.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.FlowCollector

internal class AudioPermissionFilterCollector(
  private val downstream: FlowCollector<AudioPermissionState>
) : FlowCollector<AudioPermissionState> {

  override suspend fun emit(value: AudioPermissionState) {
    val shouldForward =
      value == AudioPermissionState.GRANTED ||
        value == AudioPermissionState.DENIED
    if (shouldForward) {
      downstream.emit(value)
    }
  }
}
