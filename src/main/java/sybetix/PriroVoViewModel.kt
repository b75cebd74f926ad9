package sybetix

import app.domain.AppDomain
import app.domain.ICoreConfig
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.sybetix.PriroVoConfig
import menuactions.WalletAction as AccountHubConfigData
import menuactions.MenuAction as PayloadBuilder
import prefs.observeKey
import account.hub.BalancesLoading as ModuleStatus
import prirovo.PriroVoConfigRepository
import prirovo.MenuActionHandler
import prirovo.TrackAnalyticsUseCase
import app.wallet.WalletStateLoader
import account.hub.BalancesLoaded
import menuactions.DepositAction
import menuactions.WithdrawAction

class PriroVoViewModel(
    private val coreIoC: CoreIoC,
    private val appDomain: AppDomain?,
    private val createWalletComponentStateUseCase: WalletStateLoader,
    private val storage: PriroVoStorage,
    private val getPriroVoConfigUseCase: PriroVoConfigRepository,
    private val coroutineScope: CoroutineScope,
    private val handleMenuActionUseCase: MenuActionHandler,
    private val trackAnalyticsUseCase: TrackAnalyticsUseCase,
) {
    /**
     * No replay or buffer, so a refresh emitted while nothing collects state is dropped.
     */
    private val stateChannel = MutableSharedFlow<Unit>()
    val state: StateFlow<Any?>

    init {
        val walletStateFlow = flow {
            emit(createWalletComponentStateUseCase.buildWalletState(loadConfig(appDomain)))
        }
        val balanceVisibilityFlow = storage.sharedPreferences
            .observeKey("balance-visibility") { storage.sharedPreferences.getBoolean("balance-visibility", true) }
            .map { isBalanceVisible -> createWalletComponentStateUseCase.withBalanceVisibility(isBalanceVisible) }
        // Reloads the wallet state each time a refresh is requested
        val refreshedWalletStateFlow = flow<Any?> {
            stateChannel.collect { emitAll(walletStateFlow) }
        }
        // Whichever source emits last becomes the state; ModuleStatus shows until then, and
        // resubscribing after collection stops reloads the wallet.
        state = merge(walletStateFlow, balanceVisibilityFlow, refreshedWalletStateFlow)
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), ModuleStatus)
    }

    fun onMenuAction(payload: PayloadBuilder) {
        coroutineScope.launch {
            // The constructor's appDomain wins; otherwise it comes from ICoreConfig, and throws
            // inside this coroutine if neither supplies one.
            val resolvedAppDomain = requireNotNull(
                appDomain ?: requireNotNull(coreIoC.get(ICoreConfig::class.java)) {
                    "Please ensure that ICoreConfig is registered on CoreIoC"
                }.firstBufferedValue()?.appDomain
            ) {
                "Please ensure that AppDomain is set in CoreConfig"
            }
            // Waits for the handler job so the reload below sees its effects.
            handleMenuActionUseCase.handle(payload, resolvedAppDomain, coroutineScope).join()
            if (payload is AccountHubConfigData) {
                stateChannel.emit(Unit)
            }
        }
    }

    /** The wallet card's state: the loading status until the wallet loads (WalletScreen collects it). */
    val uiState: StateFlow<Any?>
        get() = state

    /** Whether the wallet card is expanded, as the card last reported it. */
    var isExpanded: Boolean = false
        private set

    /**
     * The balance visibility toggle: stores the flipped flag, which the visibility flow turns
     * into the new state.
     */
    fun onBalanceClick(balances: BalancesLoaded) {
        storage.sharedPreferences.edit().putBoolean("balance-visibility", !balances.isBalanceVisible).apply()
    }

    /** The card's buttons: the primary one opens withdraw, the secondary one deposit. */
    fun onAction(action: account.hub.WalletAction) {
        onMenuAction(
            when (action) {
                account.hub.WalletAction.Primary -> WithdrawAction
                account.hub.WalletAction.Secondary -> DepositAction
            }
        )
    }

    /**
     * The main balance's info dialog: when it opens (true) its event, if it has one, is tracked
     * for the app domain (the constructor's, else ICoreConfig's); closing it (false) tracks nothing.
     */
    fun onInfoDialogResult(shown: Boolean) {
        if (!shown) return
        val eventName = (state.value as? BalancesLoaded)?.infoDialog?.infoEventName ?: return
        val resolvedAppDomain =
            appDomain ?: coreIoC.get(ICoreConfig::class.java)?.firstBufferedValue()?.appDomain ?: return
        trackAnalyticsUseCase.launchTrack(resolvedAppDomain, eventName)
    }

    fun onExpandedChange(expanded: Boolean) {
        isExpanded = expanded
    }

    /**
     * A null config throws, failing the wallet load and every refresh.
     */
    private suspend fun loadConfig(appDomain: AppDomain?): PriroVoConfig =
        requireNotNull(getPriroVoConfigUseCase.fetchPriroVoContext(appDomain)) {
            "Unable to retrieve PriroVo config"
        }
}
