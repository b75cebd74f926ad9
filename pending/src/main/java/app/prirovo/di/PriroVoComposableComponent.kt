package app.prirovo.di

import javax.inject.Provider
import sybetix.PriroVoViewModel

/**
 * The account hub's composable component: what its screen takes from the dependency graph.
 */
interface PriroVoComposableComponent {
    /** A new wallet screen view model on each get(); the composable remembers the one it got. */
    val viewModelProvider: Provider<PriroVoViewModel>
}
