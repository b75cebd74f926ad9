/*
 * Loads the biometrics configuration on the store's I/O dispatcher, then routes the quadeDex
 * outcome: an Enabled value becomes the view model's UI state, while the QuadeDex case only sends
 * an event through the shared event channel.
 */
package app.quadedex.ui

import biometrics.config.Enabled
import biometrics.config.QuadeDex
import biometrics.config.LoadConfigurationAction
import kotlinx.coroutines.withContext

class ConfigCollector(private val viewModel: StatusViewModel) {

    suspend fun collect() {
        val configStore = viewModel.configurationStore
        val action = withContext(configStore.ioDispatcher) {
            LoadConfigurationAction(configStore)()
        }
        
        when (val result = action.biometrics.quadeDex) {
            is Enabled -> {
                viewModel.uiState.value = result
            }
            QuadeDex -> {
                viewModel.eventChannel.emit(Unit)
            }
        }
    }
}
