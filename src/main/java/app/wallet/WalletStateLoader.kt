/*
 * Builds the wallet UI state. It resolves the wallet from the IoC container, fetches balances on
 * the wallet's IO scope and formats a main total plus one entry per configured wallet item.
 * Balance visibility is read from shared preferences. The last built state is cached, so
 * withBalanceVisibility can toggle visibility without fetching again. formatBalanceTotal sums the
 * balances whose codes are in a list and formats the result with a currency symbol.
 */
package app.wallet

import wallet.IWallet
import app.wallet.model.Balance as WalletBalance
import account.hub.BalanceUiState
import account.hub.BalancesLoaded
import account.hub.BalancesLoading
import account.hub.WalletItem
import sybetix.PriroVoStorage
import app.account2.FetchPaymentCoroutine
import app.account2.ShowTopUpDialogCoroutine
import app.account2.WalletBridge
import app.sybetix.PriroVoConfig
import app.config7.CoreConfig as CoreConfig7
import app.domain.ICoreConfig as CoreConfig
import ioc.CoreIoC
import kotlinx.coroutines.async
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class WalletStateLoader(
    private val coreIoC: CoreIoC,
    private val storage: PriroVoStorage
) {
    // Kept for withBalanceVisibility, which shows it again when the preference changes.
    private var lastState: BalancesLoaded? = null

    suspend fun buildWalletState(accountConfig: PriroVoConfig): BalancesLoaded {
        // Throws IllegalArgumentException when no IWallet is registered; the cast to WalletBridge
        // throws if the registered object is of another type.
        val wallet =
            (coreIoC.resolve(IWallet::class.java) ?: throw IllegalArgumentException(
                "IWallet is not registered in the CoreIoC"
            )) as WalletBridge

        // Blocks until the fetch finishes; a null result stays null, and turning the list into a
        // set keeps entries that compare equal only once, so they count once in every sum.
        val balancesSet = wallet.ioCoroutineScope.async(
            block = { ShowTopUpDialogCoroutine(wallet, 2131953121, { FetchPaymentCoroutine(wallet).run() }).run(this) }
        ).await().let { (it as List<WalletBalance>?)?.toSet() }

        val walletConfig = accountConfig.walletConfig
        val mainBalanceInfo = walletConfig.mainBalanceItem

        // Only the formatted string is used for the main total; the numeric sum is discarded here.
        var total = formatBalanceTotal(balancesSet, mainBalanceInfo.balanceTypes).first

        // The total is null when there are no balances, no balance types or no valid currency
        // code; in that case a zero-amount resource string with the default locale's currency
        // symbol is used, or "" when no context can be resolved.
        if (total == null) {
            val context = (coreIoC.resolve(CoreConfig::class.java) as CoreConfig7?)?.context
            total = context?.getString(
                R.string.ciab_default_zero_currency,
                NumberFormat.getCurrencyInstance().currency?.symbol
            ) ?: ""
        }

        val mainBalanceTitle = mainBalanceInfo.label

        // Defaults to visible when the preference was never written.
        val isBalanceVisible =
            storage.sharedPreferences
                .getBoolean("balance-visibility", true)

        val walletItems = walletConfig.walletItems.mapNotNull {
            val (formattedBalance, balance) = formatBalanceTotal(balancesSet, it.balanceTypes)
            // An item is dropped when it has no formatted value, or when its sum is exactly 0 and
            // it does not opt in; e.g. a sum of 0.0 with showBalanceIfZero false is dropped.
            if (formattedBalance.isNullOrBlank() || (balance == 0f && !it.showBalanceIfZero)) {
                null
            } else {
                WalletItem(
                    label = it.label,
                    formattedBalance = formattedBalance,
                    isNested = it.isNested
                )
            }
        }

        val navTo = walletConfig.balanceDetailsCta

        // The result is cached in lastState so withBalanceVisibility can reuse it.
        return BalancesLoaded(
            activeWalletName = mainBalanceTitle,
            activeWalletBalanceFormatted = total,
            isBalanceVisible = isBalanceVisible,
            walletList = walletItems,
            enableDeposit = walletConfig.enableDeposit,
            enableWithdraw = walletConfig.enableWithdraw,
            mainBalanceInfoDialog = walletConfig.mainBalanceInfoDialog,
            balanceDetailsCtaState = navTo.label,
            detailsNavTo = navTo.action,
        ).also { lastState = it }
    }

    /**
     * The last state [buildWalletState] returned, with the balances shown or hidden as the
     * balance-visibility preference now says; [BalancesLoading] while none was built yet.
     */
    fun withBalanceVisibility(isBalanceVisible: Boolean): BalanceUiState =
        lastState?.copy(isBalanceVisible = isBalanceVisible) ?: BalancesLoading

    companion object {
        /**
         * Returns the formatted string together with the raw sum, or two nulls when nothing can be
         * formatted.
         */
        fun formatBalanceTotal(
            balances: Set<WalletBalance>?,
            currencies: ArrayList<String>
        ): Pair<String?, Float?> {
            // Returning early avoids formatting an empty fold.
            if (balances.isNullOrEmpty() || currencies.isEmpty()) {
                return null to null
            }
            val filteredBalances =
                balances.filter { balance -> currencies.contains(balance.code) }

            // Keeps the first non-blank currency and sums all matching balances
            val (code, sumOfBalances) = filteredBalances.fold("" to 0.0F) { (currentCode, sum), (currency, balance) ->
                currentCode.ifBlank { currency } to sum
                    .plus(balance)
            }
            // An unknown or blank code makes Currency.getInstance throw; this happens when no
            // balance matched, and the catch then returns nulls.
            return try {
                val balanceString = "${
                    Currency.getInstance(code).getSymbol(Locale.US)
                }${NumberFormat.getInstance().apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }.format(sumOfBalances)}"
                // The sum is returned as a Float so callers can compare it with 0f.
                balanceString to sumOfBalances
            } catch (t: Throwable) {
                null to null
            }
        }
    }
}
