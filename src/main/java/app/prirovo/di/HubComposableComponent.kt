package app.prirovo.di

import account.hub.modal.AccountHubModalPresenter
import account.hub.modal.HubPageDelegate
import app.auth4.RefreshableSession
import app.config6.ConfigResolver
import app.config6.EndpointParser
import app.config6.EndpointResolver
import app.di8.PriroVoDependencies
import app.dispatch3.DispatchAdapter
import app.domain.AppDomain
import app.factory.httpClientProvider
import app.geolocation.FooterFeature
import app.geolocation.WalletFeature
import app.sybetix.Delegated
import app.sybetix.Link
import app.usecase.PriroVoEventUseCase
import app.wallet.WalletStateLoader
import callbacks.DismissCallback
import ioc.CoreIoC
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import menuactions.DelegatedAction
import menuactions.LinkAction
import network.RetrofitFactory
import network.interceptor.NetworkClientProvider
import prirovo.CoreDependencies
import prirovo.MenuActionHandler
import prirovo.PriroVoAnalyticsTracker
import prirovo.PriroVoConfigRepository
import prirovo.PriroVoModalFactory
import prirovo.PriroVoModalRouter
import prirovo.TrackAnalyticsUseCase
import prirovo.WalletProvider
import sybetix.PriroVoViewModel
import usecase.AccountHubConfig
import usecase.AccountHubHeader
import usecase.GetAccountHubConfigUseCase
import usecase.ItemAllowedUseCase
import usecase.ShouldRefreshUponCompletionUseCase
import wallet.config.WalletConfigParser

/**
 * The account hub's composable component for one showing of the hub (screen.AccountHubScreen builds it from the
 * dependencies that PriroVoContent made): the core's objects come from the app's CoreIoC, where the hub's link
 * presenter (AccountHubModalPresenter) is registered; the rest is built as the hub's bindings (app.di2.ComponentFactory,
 * app.di2.ServiceFactory, app.di8.ComponentProvider) build it.
 */
class HubComposableComponent(private val dependencies: PriroVoDependencies) : PriroVoComposableComponent {

    private val coreIoC: CoreIoC get() = CoreIoC.instance

    override val accountSettings: PriroVoAccountSettings = object : PriroVoAccountSettings {
        override fun coreIoC(): CoreIoC = this@HubComposableComponent.coreIoC
        override fun priroVoModalPresenter(): AccountHubModalPresenter = coreIoC.get(AccountHubModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that AccountHubModalPresenter is registered on CoreIoC")
        override fun openExternallyUseCase(): AccountHubModalPresenter = priroVoModalPresenter()
        override val sessionRepository: RefreshableSession get() = dependencies.session
        override val accountRepository: AppDomain? get() = dependencies.appDomain
        override val coroutineScope: CoroutineScope get() = dependencies.composableCoroutineScope
        override val menuActionListener: PriroVoModalFactory get() = dependencies.handleMenuActionDelegatedUseCase
        override val onNavigate: DismissCallback get() = dependencies.dismissModal
    }

    // The hub's config, from the remote config with the asset fallback (ComponentFactory scopes 4 and 5,
    // ServiceFactory scope 2); one for the component.
    private val configRepository: PriroVoConfigRepository by lazy {
        val menuParser = WalletConfigParser(
            WalletFeature(),
            FooterFeature(),
            DispatchAdapter(ShouldRefreshUponCompletionUseCase(), ItemAllowedUseCase())
        )
        val retrofitFactory = RetrofitFactory(
            dagger.Lazy { (httpClientProvider.value as NetworkClientProvider).okHttpClientGetter() },
            coreIoC
        )
        PriroVoConfigRepository(
            CoroutineScope(Dispatchers.IO),
            coreIoC,
            EndpointResolver(EndpointParser(), coreIoC),
            ConfigResolver(menuParser, coreIoC, retrofitFactory, PriroVoEventUseCase(coreIoC)),
            dependencies.getUserUseCase
        )
    }

    override val getPriroVoConfigUseCase: Provider<PriroVoConfigRepository> = Provider { configRepository }

    // The menu's actions in the menu-action model, from the hub's config items (as AccountMenuViewModel.onMenuAction
    // maps a tapped item's action) and the items themselves; the header takes the config's main balance label.
    override val getAccountHubConfigUseCase: Provider<GetAccountHubConfigUseCase> = Provider {
        GetAccountHubConfigUseCase { appDomain ->
            configRepository.fetchPriroVoContext(appDomain)?.let { config ->
                AccountHubConfig(
                    AccountHubHeader(config.walletConfig.mainBalanceItem.label, null),
                    config.items.mapNotNull {
                        when (val action = it.action) {
                            is Link -> LinkAction(action.url, action.label, action.openExternal)
                            is Delegated -> DelegatedAction(action.pageId)
                            else -> null
                        }
                    },
                    config.items
                )
            }
        }
    }

    // ComponentProvider index 0: a new wallet view model on each get().
    override val viewModelProvider: Provider<PriroVoViewModel> = Provider {
        val trackAnalytics = TrackAnalyticsUseCase(coreIoC, configRepository, CoroutineScope(Dispatchers.Default))
        PriroVoViewModel(
            coreIoC = coreIoC,
            appDomain = dependencies.appDomain,
            createWalletComponentStateUseCase = WalletStateLoader(coreIoC, dependencies.walletLocalStorage),
            storage = dependencies.walletLocalStorage,
            getPriroVoConfigUseCase = configRepository,
            coroutineScope = dependencies.composableCoroutineScope,
            handleMenuActionUseCase = menuActionHandler(trackAnalytics),
            trackAnalyticsUseCase = trackAnalytics,
        )
    }

    override val walletComponentViewModel: Provider<PriroVoViewModel> get() = viewModelProvider

    // The hub's menu action handler (ComponentProvider's), tracking with [trackAnalytics].
    private fun menuActionHandler(trackAnalytics: TrackAnalyticsUseCase) = MenuActionHandler(
        PriroVoModalRouter(
            CoreDependencies.priroVoModalPresenter(accountSettings),
            CoreDependencies.openExternallyUseCase(accountSettings)
        ),
        PriroVoAnalyticsTracker(coreIoC, trackAnalytics),
        WalletProvider(coreIoC),
        dependencies.handleMenuActionDelegatedUseCase
    )

    // The host's page delegate on the hub's SDK (CoreController.pendingJob): the menu's delegated pages (logout, the
    // wallet's pages) run through the hub's menu action handler; PriroVoModalFactory.canHandle offers them while it is set.
    init {
        dependencies.handleMenuActionDelegatedUseCase.sdk.configuration.pageDelegate = HubPageDelegate(
            menuActionHandler(TrackAnalyticsUseCase(coreIoC, configRepository, CoroutineScope(Dispatchers.Default))),
            dependencies.composableCoroutineScope
        )
    }
}
