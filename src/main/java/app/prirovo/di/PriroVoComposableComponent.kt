package app.prirovo.di

import javax.inject.Provider
import prirovo.PriroVoConfigRepository
import sybetix.PriroVoViewModel
import usecase.GetAccountHubConfigUseCase

/**
 * The account hub's composable component: what its screen takes from the dependency graph.
 */
interface PriroVoComposableComponent {
    /** A new wallet screen view model on each get(); the composable remembers the one it got. */
    val viewModelProvider: Provider<PriroVoViewModel>

    /** What the host gives the account hub screen (app.prirovo.ui.PriroVoScreen). */
    val accountSettings: PriroVoAccountSettings

    /** The hub's config repository, which its analytics read the vendors from. */
    val getPriroVoConfigUseCase: Provider<PriroVoConfigRepository>

    /** The account menu's config, which the hub's menu view model loads. */
    val getAccountHubConfigUseCase: Provider<GetAccountHubConfigUseCase>

    /** A new wallet view model on each get(), the one the hub's menu view model shows. */
    val walletComponentViewModel: Provider<PriroVoViewModel>
}
