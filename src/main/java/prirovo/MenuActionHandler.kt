/*
 * Runs a menu action on the caller's coroutine scope and returns a deferred that completes once
 * handling of that action is done. Link actions open URLs externally or through the in-app
 * navigator. Account actions log in or out through the IAccount resolved from CoreIoC. Wallet
 * actions call the wallet resolved for that action, and delegated actions go to the page delegate
 * from the SDK configuration. Callers can await the returned deferred to learn when the menu may
 * move on.
 */
package prirovo

import account.IAccount
import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import menuactions.AccountAction
import menuactions.ActivityStatementAction
import menuactions.BalanceDetailsAction
import menuactions.DelegatedAction
import menuactions.DepositAction
import menuactions.LinkAction
import menuactions.LoginAction
import menuactions.LogoutAction
import menuactions.MenuAction
import menuactions.TaxCenterAction
import menuactions.TransactionHistoryAction
import menuactions.WalletAction
import menuactions.WithdrawAction

class MenuActionHandler(private val handleMenuActionLinkUseCase: PriroVoModalRouter,
                        private val handleMenuActionAccountUseCase: PriroVoAnalyticsTracker,
                        private val handleMenuActionWalletUseCase: WalletProvider,
                        private val handleMenuActionDelegatedUseCase: PriroVoModalFactory) {

    /**
     * Returns at once, and the deferred is completed later inside the launched coroutine. A null
     * action falls to the else branch and completes straight away. If a branch throws, the
     * deferred is left incomplete.
     */
    fun handle(action: MenuAction?, appDomain: AppDomain, coroutineScope: CoroutineScope): CompletableDeferred<Unit> {
        val completeableJob = CompletableDeferred<Unit>()
        coroutineScope.launch {
            when (action) {
                is LinkAction -> {
                    // For in-app links completion is handed to the navigator, so the deferred
                    // finishes only when openLink invokes this callback.
                    val onCompletion: () -> Unit = { completeableJob.complete(Unit) }
                    if (action.openExternally) {
                        // A blank external URL is skipped, but the deferred is still completed.
                        if (!action.url.isBlank()) {
                            handleMenuActionLinkUseCase.externalLinkNavigator.openExternally(action.url)
                        }
                        onCompletion()
                    } else {
                        // A null label is passed as an empty string.
                        handleMenuActionLinkUseCase.linkNavigator.openLink(action.url, action.label ?: "", appDomain, onCompletion)
                    }
                }
                is AccountAction -> {
                    when (action) {
                        is LogoutAction -> {
                            val account = handleMenuActionAccountUseCase.coreIoC.resolve(IAccount::class.java)
                                ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
                            account.logout()
                            // The event is tracked only after logout returns; the login branch
                            // sends no analytics event.
                            handleMenuActionAccountUseCase.analytics.launchTrack(appDomain, "Logout Clicked")
                        }
                        is LoginAction -> {
                            val account = handleMenuActionAccountUseCase.coreIoC.resolve(IAccount::class.java)
                                ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
                            account.login(appDomain)
                        }
                    }
                    completeableJob.complete(Unit)
                }
                is WalletAction -> {
                    // Only deposit and withdraw are awaited before completing
                    val awaitCompletion = action is DepositAction || action is WithdrawAction
                    // For example, a DepositAction waits for the deferred from deposit, while a
                    // TaxCenterAction completes at once without waiting for showTaxCenter.
                    val walletJob: Deferred<*>? = when (action) {
                        is DepositAction -> handleMenuActionWalletUseCase.getWallet().deposit(appDomain)
                        is WithdrawAction -> handleMenuActionWalletUseCase.getWallet().withdraw(appDomain)
                        is BalanceDetailsAction -> handleMenuActionWalletUseCase.getWallet().showBalanceDetails(appDomain)
                        is TransactionHistoryAction -> handleMenuActionWalletUseCase.getWallet().showTransactionHistory(appDomain)
                        is TaxCenterAction -> handleMenuActionWalletUseCase.getWallet().showTaxCenter(appDomain)
                        is ActivityStatementAction -> handleMenuActionWalletUseCase.getWallet().showActivityStatement(appDomain)
                    }
                    // jobToAwait is null for the view-only actions, so the await is skipped. A
                    // null walletJob from deposit or withdraw is skipped the same way.
                    val jobToAwait = if (awaitCompletion) walletJob else null
                    jobToAwait?.await()
                    completeableJob.complete(Unit)
                }
                is DelegatedAction -> {
                    // The delegate is read from the configuration on every call, so a delegate set
                    // later applies to the next delegated action.
                    val pageDelegate = handleMenuActionDelegatedUseCase.sdk.configuration.pageDelegate
                    if (pageDelegate != null) {
                        pageDelegate.onPageSelected(action.pageId, appDomain)
                    } else {
                        // No delegate registered: show the not-found page instead
                        handleMenuActionDelegatedUseCase.linkNavigator.openLink("https://www.sportsbook.example/404", "", appDomain)
                    }
                    // The deferred completes right away in both cases, without waiting for the
                    // delegate or for the fallback openLink, which gets no completion callback.
                    completeableJob.complete(Unit)
                }
                else -> completeableJob.complete(Unit)
            }
        }

        return completeableJob
    }
}
