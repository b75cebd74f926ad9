/*
 * Wraps a source flow of audio permission states so that each collect call receives only GRANTED
 * and DENIED values, filtered through a fresh AudioPermissionFilterCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AudioPermissionFlow(
  private val flow: Flow<AudioPermissionState>
) : Flow<AudioPermissionState> {

  override suspend fun collect(collector: FlowCollector<AudioPermissionState>) {
    flow.collect(AudioPermissionFilterCollector(downstream = collector))
  }
}
