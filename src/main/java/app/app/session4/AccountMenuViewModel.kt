/*
 * Backs the account menu screen with state flows built from injected use cases and the CoreIoC
 * container. Each public flow comes from a private loader through asState, which shares it on
 * coroutineScope only while collected and starts it from a loading or empty value. Both menu flows
 * load again whenever refreshEvents fires, which refreshMenuItems and onMenuAction trigger.
 * sessionState loads the prior session once and then ticks the session duration. The app domain
 * comes from the constructor or else from the core config, and the wallet's bonus bets are kept
 * after the first fetch for building bonus text.
 */
package app.session4

import account.IAccount
import usecase.AccountHubConfig as PriroVoConfig
import menuactions.MenuAction
import account.hub.AuthEvent
import account.hub.MenuItemState
import account.hub.MenuItemsLoaded
import menuactions.DelegatedAction
import menuactions.LinkAction
import app.sybetix.BalanceDetailsAction
import app.sybetix.Delegated
import app.sybetix.Link
import app.domain.AppDomain
import app.domain.CasinoDomain
import app.domain.NewVenturesDomain as CustomDomain
import app.domain.DraftAppDomain as FaceoffDomain
import app.domain.DfsAppDomain as FantasyDomain
import app.domain.ICoreConfig
import app.domain.RacingAppDomain as RacingDomain
import app.domain.SportsbookDomain
import duration.GetFormattedSessionDuration
import footer.HandleFooterIconActionUseCase
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import callbacks.DismissCallback as DismissModal
import model.AccountHeader
import model.AccountHeaderLoading
import model.AccountMenuItem
import model.AccountSessionLoaded
import model.AccountSessionLoading
import model.MenuItems
import model.MenuItemsLoading
import app.auth4.RefreshableSession as Session
import theme.ThemeProvider as BrandTheme
import usecase.GetAccountHubConfigUseCase
import usecase.GetBonusBetExpiryTextUseCase
import prirovo.PriroVoModalFactory as HandleMenuActionDelegatedUseCase
import prirovo.MenuActionHandler as HandleMenuActionUseCase
import usecase.ParsePriorSessionUseCase
import prirovo.TrackAnalyticsUseCase
import wallet.BonusBet
import wallet.IWallet
import sybetix.PriroVoViewModel as WalletComponentViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.truncate

/**
 * session is a var, and every duration load and tick reads it at that moment, so assigning a new
 * session changes the durations shown from then on.
 */
class AccountMenuViewModel(
    var session: Session,
    private val appDomain: AppDomain?,
    val coroutineScope: CoroutineScope,
    private val coreIoC: CoreIoC,
    private val getPriroVoConfigUseCase: GetAccountHubConfigUseCase,
    private val getFormattedSessionDuration: GetFormattedSessionDuration,
    private val parsePriorSessionUseCase: ParsePriorSessionUseCase,
    private val handleMenuActionUseCase: HandleMenuActionUseCase,
    private val handleMenuActionDelegatedUseCase: HandleMenuActionDelegatedUseCase,
    val handleFooterIconActionUseCase: HandleFooterIconActionUseCase,
    private val getBonusBetExpiryTextUseCase: GetBonusBetExpiryTextUseCase,
    private val walletComponentViewModel: WalletComponentViewModel,
    private val dismissModal: DismissModal,
    private val trackAnalyticsUseCase: TrackAnalyticsUseCase,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    private var pendingJob: Job? = null

    /**
     * The menu screen's state (app.menu.showSessionScreen), in the account hub's item model: the
     * config's items as MenuItemState.collectMenuItems builds them, loaded as menuItemsState is
     * (again on each refresh event); a loaded menu with no items until then.
     */
    val uiState: StateFlow<AuthEvent> =
        asState(
            flow {
                // onStart emits once so the menu loads as soon as the flow is collected, without
                // waiting for an event; each later event reloads the whole config.
                refreshEvents.onStart { emit(Unit) }.collect {
                    emit(loadMenuItemStates())
                }
            },
            MenuItemsLoaded(emptyList())
        )

    /** The analytics use case, as the menu's action handler (app.screens.ActionHandler) reads it. */
    val analytics: TrackAnalyticsUseCase get() = trackAnalyticsUseCase

    /** The container the menu's action handler resolves the modal presenter from. */
    val ioc: CoreIoC get() = coreIoC
    /**
     * Filled by the first fetchBonusBetsText call and not cleared anywhere in this class, so later
     * menu refreshes reuse the same bets.
     */
    private var cachedBonusBets: Set<BonusBet>? = null

    val sessionState =
        asState(
            flow {
                // The prior session goes out first; the timer below only keeps running while
                // sessionState holds a loaded session.
                emit(loadPriorSession())
                runSessionTimer { emit(it) }
            },
            AccountSessionLoading
        )

    /**
     * A MutableSharedFlow with no replay or buffer, so an event emitted while neither menu flow is
     * collected is dropped; a new subscription still loads again through onStart.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()

    val menuItemsState =
        asState(
            flow {
                // Shares its trigger with uiState, so one refresh event reloads both menu flows.
                refreshEvents.onStart { emit(Unit) }.collect {
                    emit(loadMenuItems())
                }
            },
            MenuItemsLoading
        )

    val accountHeaderState =
        asState(
            flow { emit(loadAccountInfo()) },
            AccountHeaderLoading
        )

    val brandTheme =
        MutableStateFlow(
            BrandTheme.forBrand(
                when (val domain = appDomain ?: getCoreConfig().firstBufferedValue()?.appDomain) {
                    is SportsbookDomain -> "sportsbook"
                    is CasinoDomain -> when (domain.brand.ordinal) {
                        // Casino brands are matched by enum position, so only ordinals 0 and 1 are
                        // accepted; any other ordinal throws NoWhenBranchMatchedException at
                        // construction.
                        0 -> "casino"
                        1 -> "moheganSun"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    is RacingDomain -> "racing"
                    is FantasyDomain -> "fantasy"
                    is FaceoffDomain -> "faceoff"
                    is CustomDomain -> domain.theme
                    // Reached only when neither the constructor nor the core config supplies a
                    // domain.
                    null -> "default"
                }
            )
        ).asStateFlow()

    private suspend fun loadAccountInfo(): AccountHeader {
        // Passes the constructor's domain as given, possibly null, while the menu loaders resolve
        // it through getAppDomain and throw when none is found.
        val header = fetchPriroVoConfig(appDomain).header
        return AccountHeader(header.title, header.subtitle)
    }

    private suspend fun loadMenuItems(): MenuItems {
        // Reads the config's menuActions list, not the items list that uiState builds from.
        val menuItems = fetchMenuActions(getAppDomain())
        return MenuItems(menuItems)
    }

    /**
     * Runs a tapped menu item's action (the menu's action handler calls this on [coroutineScope]):
     * a link or a delegated page goes to the menu action use case and is awaited, and a link that
     * asks for it reloads the menu once done; a nested item or no action does nothing here.
     */
    suspend fun onMenuAction(action: BalanceDetailsAction?) {
        val menuAction = toMenuAction(action)
        if (menuAction != null) {
            handleMenuActionUseCase.handle(menuAction, getAppDomain(), coroutineScope).await()
            if (action is Link && action.refreshUponCompletion) {
                refreshEvents.emit(Unit)
            }
        }
    }

    /**
     * Only Link and Delegated map to a use-case action; null or any other BalanceDetailsAction
     * gives null, which onMenuAction skips and loadMenuItemStates treats as always shown.
     */
    private fun toMenuAction(action: BalanceDetailsAction?): MenuAction? = when (action) {
        is Link -> LinkAction(action.url, action.label, action.openExternal)
        is Delegated -> DelegatedAction(action.pageId)
        else -> null
    }

    // The config's items in the screen's item model; an item whose action the delegate cannot
    // handle is hidden, as fetchMenuActions drops its action.
    private suspend fun loadMenuItemStates(): MenuItemsLoaded {
        val appDomain = getAppDomain()
        val states = ArrayList<MenuItemState>()
        // Positions advance only past kept items, so hidden items leave no gaps: if the first item
        // is hidden, the second still starts at 1.
        var position = 1
        for (item in fetchPriroVoConfig(appDomain).items) {
            val (state, next) = MenuItemState.collectMenuItems(
                item,
                appDomain,
                { action -> toMenuAction(action)?.let(::ensureAnyDelegateFunctionsCanBeHandled) ?: true },
                ::fetchBonusBetsText,
                position
            )
            if (state != null) {
                states.add(state)
                position = next
            }
        }
        return MenuItemsLoaded(states)
    }

    private fun ensureAnyDelegateFunctionsCanBeHandled(menuAction: MenuAction): Boolean {
        return handleMenuActionDelegatedUseCase.canHandle(menuAction)
    }

    private suspend fun fetchBonusBetsText(product: String): String? {
        // The wallet is looked up only when nothing is cached, and requireNotNull throws
        // IllegalArgumentException if IWallet is not registered.
        val bonusBets = cachedBonusBets ?: run {
            val wallet = requireNotNull(coreIoC.get(IWallet::class.java)) {
                "Please ensure that IWallet is registered on CoreIoC"
            }
            wallet.getBonusBets().also { cachedBonusBets = it }
        }
        // Only bonus bets restricted to the requested product
        val productBonusBets = bonusBets
            ?.filter { bet ->
                bet.rules.any {
                    // All three checks ignore case: a rule with field product, operator in and the
                    // requested product among its values selects the bet.
                    it.field.equals("product", true)
                        && it.operator.equals("in", true)
                        && it.values.any { value ->
                            value.equals(
                                product,
                                true
                            )
                        }
                }
            }
            ?.toSet()
        // With no matching bets the sum is 0, so no text is built below.
        val totalAmount = productBonusBets?.fold(0f) { total, bet -> total + bet.amount }
        val expiryTimestamps = productBonusBets?.map { it.expiryDate } ?: emptyList()

        // The expiry strings come from the expiry use case's own container, while the amount text
        // below uses this class's core config.
        val expiryIoC = getBonusBetExpiryTextUseCase.coreIoC
        // Days until the nearest expiry; already expired or unparsable dates are skipped
        val daysUntilExpiry = expiryTimestamps
            .mapNotNull { timestamp ->
                try {
                    getBonusBetExpiryTextUseCase.dateFormat.parse(timestamp)?.let { date ->
                        val remaining = date.time - Date().time
                        // Whole days, rounded down: 36 hours left gives 1 and under 24 hours gives
                        // 0; a passed expiry becomes -1 and the filter drops it.
                        if (remaining <= 0L) -1 else TimeUnit.MILLISECONDS.toDays(remaining).toInt()
                    }
                } catch (e: Throwable) {
                    null
                }
            }
            .filter { it >= 0 }
            .minOrNull()
        // Only an expiry 0 to 6 days away gets text; later expiries leave it null.
        val expiryText = if (daysUntilExpiry != null && daysUntilExpiry in 0..6) {
            val resources = expiryIoC.get(ICoreConfig::class.java)?.context?.resources
            // Day zero uses a single string; other days use a plural resource keyed by the day
            // count, which is also passed as its format argument.
            if (daysUntilExpiry == 0) {
                resources?.getString(2131951734)
            } else {
                resources?.getQuantityString(2131820545, daysUntilExpiry, daysUntilExpiry)
            }
        } else {
            null
        }

        var text: String? = null
        // No text at all unless the matching bets sum to more than zero and a context is
        // available.
        if (totalAmount != null && totalAmount > 0) {
            val context = getCoreConfig().context
            if (context != null) {
                // The pattern is chosen from the untruncated total: 7.5 gives %,.2f and prints
                // 7.50, while 1234.0 gives %,.0f and prints 1,234.
                val pattern = if (totalAmount % 1.0 == 0.0) "%,.0f" else "%,.2f"
                // Cut off (not rounded) to whole cents
                val amount = truncate(totalAmount * 100) / 100
                text = context.getString(
                    2131951733,
                    String.format(Locale.US, pattern, amount),
                    expiryText ?: ""
                )
            }
        }
        return text
    }

    private suspend fun loadPriorSession(): AccountSessionLoaded {
        // Throws IllegalArgumentException when IAccount is not registered on CoreIoC.
        val account = requireNotNull(coreIoC.get(IAccount::class.java)) {
            "Please ensure that IAccount is registered on CoreIoC"
        }
        val priorSession = account.getPriorSession()
            ?.let {
                val format = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    Locale.US
                )
                // The input is read as UTC with a literal Z; the output formatter keeps the
                // default time zone, so the shown time is local, on a 12-hour clock with AM/PM.
                format.timeZone = TimeZone.getTimeZone("UTC")
                val sdf = SimpleDateFormat(
                    "MM/dd/yy 'at' hh:mm a",
                    Locale.US
                )
                // A timestamp that fails to parse gives a null prior session instead of an error,
                // as does having no prior session.
                try {
                    format.parse(it.timestamp)?.let { date ->
                        sdf.format(date)
                    }
                } catch (e: Throwable) {
                    null
                }
            }
        val sessionDuration = getFormattedSessionDuration(session)
        return AccountSessionLoaded(priorSession, sessionDuration)
    }

    private suspend fun fetchPriroVoConfig(appDomain: AppDomain?): PriroVoConfig {
        // requireNotNull throws IllegalArgumentException when the use case returns no config,
        // failing whichever loader asked.
        return requireNotNull(getPriroVoConfigUseCase(appDomain)) {
            "Unable to retrieve PriroVo config"
        }
    }

    private suspend fun fetchMenuActions(appDomain: AppDomain): List<AccountMenuItem> {
        val menuActions = fetchPriroVoConfig(appDomain).menuActions
        val accountMenuItems = ArrayList<AccountMenuItem>()
        // Ids follow the same rule as positions in loadMenuItemStates: only a kept item moves
        // nextId to the value it returns.
        var nextId = 1
        for (menuAction in menuActions) {
            val (accountMenuItem, newId) = AccountMenuItem.fromMenuAction(
                menuAction,
                appDomain,
                ::ensureAnyDelegateFunctionsCanBeHandled,
                ::fetchBonusBetsText,
                nextId
            )
            if (accountMenuItem != null) {
                accountMenuItems.add(accountMenuItem)
                nextId = newId
            }
        }
        return accountMenuItems
    }

    // Refreshes the session duration every second while session info is shown
    private suspend fun runSessionTimer(
        onTick: suspend (AccountSessionLoaded) -> Unit
    ) {
        // The loop ends once sessionState holds anything but a loaded session, and also when
        // collection is cancelled, since delay is cancellable.
        while (sessionState.value is AccountSessionLoaded) {
            delay(1000L)
            // Re-read after the delay; each tick copies the latest loaded state and replaces only
            // its duration, keeping the prior-session text.
            val current = sessionState.value as? AccountSessionLoaded
            if (current != null) {
                val sessionDuration = getFormattedSessionDuration(session)
                onTick(current.copy(sessionDuration = sessionDuration))
            }
        }
    }

    private fun getCoreConfig(): ICoreConfig {
        return requireNotNull(coreIoC.get(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        }
    }

    /** Loads the menu items again (the menu's retry): menuItemsState reloads on each refresh event. */
    fun refreshMenuItems() {
        // Launched because emit on this unbuffered flow suspends until current collectors take the
        // event, and callers are not suspending.
        coroutineScope.launch { refreshEvents.emit(Unit) }
    }

    private fun <T> asState(flow: Flow<T>, initialValue: T): StateFlow<T> {
        // WhileSubscribed() with no timeout stops the upstream as soon as the last collector
        // leaves and restarts it on the next, so loaders run again then, starting from the last
        // kept value.
        return flow.stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            initialValue
        )
    }

    /** Tracks that the account hub was viewed ("Screen Viewed", with the hub's page name). */
    fun trackScreenView() {
        trackAnalyticsUseCase.launchTrack(getAppDomain(), "Screen Viewed")
    }

    private fun getAppDomain(): AppDomain {
        // The constructor's domain wins; otherwise the first buffered core config value supplies
        // it, and requireNotNull throws IllegalArgumentException when neither does.
        val domain = appDomain ?: getCoreConfig().firstBufferedValue()?.appDomain
        return requireNotNull(domain) { "Please ensure that AppDomain is set in CoreConfig" }
    }
}
