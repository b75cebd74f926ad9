/*
 * Holds the status screen's shared state: the configuration store, a UI state flow that
 * ConfigCollector fills with an Enabled value, and an event flow fed by ConfigCollector and
 * EventEmitter. Readers use the read-only flows, and writers use the mutable ones.
 */
package app.quadedex.ui

import app.deferred.DeferredNoArgCall
import app.image.ImageWrapper
import biometrics.config.BiometricsConfigLoader
import ioc.CoreIoC
import biometrics.config.Enabled
import ioc.ServiceRegistry as ProviderFactory
import quadedex.QuadeDexResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StatusViewModel {
    val configurationStore: BiometricsConfigLoader = BiometricsConfigLoader.instance
    val coreIoC: CoreIoC = ProviderFactory.create()
    val getListener = DeferredNoArgCall(12)
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * No replay or buffer is set, so events sent while nothing collects eventFlow are dropped.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow = eventChannel.asSharedFlow()
    val uiState = MutableStateFlow(Enabled("", "", "", "", ""))
    val uiStateFlow = uiState.asStateFlow()

    // Hands the result to the listener, if one is registered, then emits an event
    fun onResult(result: QuadeDexResult) {
        (this.getListener.invoke() as ImageWrapper?)?.let { it.callback.submit(result) }
        // launch lets the non-suspending onResult run the suspending emit on the I/O scope.
        coroutineScope.launch {
            EventEmitter(this@StatusViewModel).emit()
        }
    }
}
