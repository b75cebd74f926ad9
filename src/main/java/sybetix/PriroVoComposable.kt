/*
 * Shows the wallet screen in Compose, passing it a view model taken from the component's provider.
 */
package sybetix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.prirovo.di.PriroVoComposableComponent
import app.screens.WalletScreen

class PriroVoComposable(private val priroVoComposableComponent: PriroVoComposableComponent) {
    @Composable
    fun Content() {
        // remember keeps this view model across recompositions, so get() runs only on this call
        // site's first composition.
        val viewModel = remember { priroVoComposableComponent.viewModelProvider.get() }
        WalletScreen(viewModel)
    }
}
