/*
 * Returns the first stream state emitted by the view model's OpenTok binder, suspending until one
 * arrives.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScanSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class OpenTokStateCollector internal constructor(private val viewModel: IdCaptureViewModel) {
    suspend fun runInScope(scope: CoroutineScope): ScanSettings.StreamState {
        return viewModel.openTokBinder.streamStates().first()
    }
}
